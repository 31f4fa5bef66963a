package internet.speedtest.connection.network.ui.main.speedtest;

import callbacks.FragmentCallback;

/**
 * Fragment callback that holds a reference to its owning fragment.
 */
public final class SpeedFragmentCallback implements FragmentCallback {
    public final SpeedFragment fragment;

    public SpeedFragmentCallback(SpeedFragment speedFragment) {
        this.fragment = speedFragment;
    }
}
