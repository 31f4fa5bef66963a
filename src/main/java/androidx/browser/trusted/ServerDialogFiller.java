package androidx.browser.trusted;

import android.view.View;

import com.my.speedtestlibrary.models.STProvider;
import com.my.speedtestlibrary.models.STServer;

import java.util.ArrayList;

import com.bratalia.virtuallibrary.VirtualLibraryManager;
import com.bratalia.virtuallibrary.bean.ServerConfig;

import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment;
import internet.speedtest.connection.network.ui.main.virtual.SelectVpnServiceDialogFragment;
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment;
import internet.speedtest.connection.network.ui.search.ServiceSelectDialogFragment;

/**
 * Runnable posted once a server dialog is shown; kind 10 fills the speed screen's dialog with its
 * server list, the provider's position and the current choice; kind 11 fills the VPN screen's
 * dialog with the stored servers and the current choice, or shows its no-data view when there are
 * none.
 */
public final class ServerDialogFiller implements Runnable {
    /**
     * run casts these two fields by kind. Kind 10 needs a SpeedFragment and a
     * ServiceSelectDialogFragment, and kind 11 a VirtualFragment and a
     * SelectVpnServiceDialogFragment. Any other kind does nothing.
     */
    public final Object screen;
    public final Object serverDialog;
    public final int kind;

    public ServerDialogFiller(Object screen, Object serverDialog, int kind) {
        this.screen = screen;
        this.serverDialog = serverDialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                SpeedFragment fragment = (SpeedFragment) screen;
                ServiceSelectDialogFragment dialog = (ServiceSelectDialogFragment) serverDialog;
                SpeedFragment.SpeedFragmentUIStates states = fragment.getUiStates();
                // The result list is put into a new ArrayList, so the dialog and the adapter never
                // hold the fragment's own list object.
                ArrayList<STServer> servers = new ArrayList<>(states.getResultList().get());
                STProvider provider = fragment.getProvider();
                dialog.setServers(servers);
                dialog.setProvider(provider);
                dialog.setSelectedServer(fragment.getServer());
                // the auto row is the current choice while the server was picked automatically
                boolean auto = Boolean.TRUE.equals(states.isServerSelected().get());
                dialog.autoLinearLayout.setSelected(auto);
                dialog.autoSelectImg.setVisibility(auto ? View.VISIBLE : View.INVISIBLE);
                // Without a provider the adapter gets null for both coordinates.
                dialog.getAdapter().submitData(servers, provider == null ? null : provider.getLat(),
                        provider == null ? null : provider.getLon());
                // In auto mode no list row is marked, because the auto row already carries the
                // selection.
                dialog.getAdapter().setSelectedServer(auto ? null : fragment.getServer());
                break;
            }
            case 11: {
                VirtualFragment fragment = (VirtualFragment) screen;
                SelectVpnServiceDialogFragment dialog = (SelectVpnServiceDialogFragment) serverDialog;
                // the dialog may have been closed within the 300 ms
                if (!dialog.isAdded()) break;
                // The server list is read from the library again each time the dialog is filled.
                ArrayList<ServerConfig> servers = VirtualLibraryManager.Companion.getInstance().getServerList(fragment.getAppContext());
                dialog.setServerList(servers);
                dialog.getAdapter().submitData(servers);
                dialog.getAdapter().setSelectedServerConfig(fragment.getServerConfig());
                // An empty list shows the no-data view in place of the list. The two views are
                // never visible together.
                dialog.noDataLayout.setVisibility(servers.isEmpty() ? View.VISIBLE : View.GONE);
                dialog.recyclerView.setVisibility(servers.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
