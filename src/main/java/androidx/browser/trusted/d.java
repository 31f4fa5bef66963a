package androidx.browser.trusted;

import android.view.View;

import com.bratalia.virtuallibrary.VirtualLibraryManager;
import com.bratalia.virtuallibrary.bean.ServerConfig;

import java.util.ArrayList;

import internet.speedtest.connection.network.ui.main.virtual.SelectVpnServiceDialogFragment;
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment;

/**
 * Runnable posted once a server dialog is shown; kind 11 fills the VPN screen's dialog with the
 * stored servers and the current choice, or shows its no-data view when there are none.
 */
public final class d implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public d(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                VirtualFragment fragment = (VirtualFragment) a;
                SelectVpnServiceDialogFragment dialog = (SelectVpnServiceDialogFragment) b;
                // the dialog may have been closed within the 300 ms
                if (!dialog.isAdded()) break;
                ArrayList<ServerConfig> servers = VirtualLibraryManager.Companion.getInstance().getServerList(fragment.getAppContext());
                dialog.setServerList(servers);
                dialog.getAdapter().submitData(servers);
                dialog.getAdapter().setSelectedServerConfig(fragment.getServerConfig());
                dialog.noDataLayout.setVisibility(servers.isEmpty() ? View.VISIBLE : View.GONE);
                dialog.recyclerView.setVisibility(servers.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
