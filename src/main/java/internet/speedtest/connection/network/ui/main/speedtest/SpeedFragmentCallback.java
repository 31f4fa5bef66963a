package internet.speedtest.connection.network.ui.main.speedtest;

import com.my.speedtestlibrary.models.STServer;

import searchdialog.OnServerChangedListener;

/**
 * Takes the server picked in the server dialog as the fragment's server, as a manual choice.
 */
public final class SpeedFragmentCallback implements OnServerChangedListener {
    public final SpeedFragment fragment;

    public SpeedFragmentCallback(SpeedFragment speedFragment) {
        this.fragment = speedFragment;
    }

    @Override
    public void onDataChanged(STServer server) {
        new ServerSelectionListener(fragment, false).onServerSelected(server);
    }
}
