/*
 * Permission callback for SpeedFragment whose grant and denial paths do the same two steps,
 * refreshing the location tip and then detecting the network type, so detection runs whichever way
 * the user answers. updateNetworkType just forwards a detected type to the fragment.
 */
package internet.speedtest.connection.network.ui.main.speedtest;

import java.util.ArrayList;

import permissions.PermissionCallback;

public final class NetworkTypeListener implements PermissionCallback {
    public final SpeedFragment fragment;

    public NetworkTypeListener(SpeedFragment fragment) {
        this.fragment = fragment;
    }

    public void updateNetworkType(int networkType) {
        this.fragment.updateNetworkType(networkType);
    }

    @Override
    public void onGranted(ArrayList permissions, boolean allGranted) {
        fragment.updateLocationTip();
        fragment.detectNetworkType();
    }

    @Override
    public void onDenied(ArrayList permissions) {
        fragment.updateLocationTip();
        fragment.detectNetworkType();
    }
}
