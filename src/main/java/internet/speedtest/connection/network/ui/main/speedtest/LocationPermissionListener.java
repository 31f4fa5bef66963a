/*
 * Handles the location permission answer for SpeedFragment: a grant clears the
 * requesting-permission flag and posts a DelayedFragmentAction 500 ms later, while a denial does
 * nothing and leaves that flag unchanged.
 */
package internet.speedtest.connection.network.ui.main.speedtest;

import java.util.ArrayList;

import permissions.PermissionCallback;

public final class LocationPermissionListener implements PermissionCallback {
    public final SpeedFragment fragment;

    public LocationPermissionListener(SpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted(ArrayList permissions, boolean allGranted) {
        fragment.getUiStates().getRequestingPermission().set(Boolean.FALSE);
        fragment.postDelayed(new DelayedFragmentAction(fragment, 5), 500L);
    }

    @Override
    public final void onDenied(ArrayList permissions) {
    }
}
