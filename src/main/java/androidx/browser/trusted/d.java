package androidx.browser.trusted;

import android.view.View;

import com.my.speedtestlibrary.models.STProvider;
import com.my.speedtestlibrary.models.STServer;

import java.util.ArrayList;

import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment;
import internet.speedtest.connection.network.ui.search.ServiceSelectDialogFragment;

/**
 * Runnable posted once a server dialog is shown; kind 10 fills the speed screen's dialog with its
 * server list, the provider's position and the current choice.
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
            case 10: {
                SpeedFragment fragment = (SpeedFragment) a;
                ServiceSelectDialogFragment dialog = (ServiceSelectDialogFragment) b;
                SpeedFragment.SpeedFragmentUIStates states = fragment.getUiStates();
                ArrayList<STServer> servers = new ArrayList<>(states.getResultList().get());
                STProvider provider = fragment.getProvider();
                dialog.setServers(servers);
                dialog.setProvider(provider);
                dialog.setSelectedServer(fragment.getServer());
                // the auto row is the current choice while the server was picked automatically
                boolean auto = Boolean.TRUE.equals(states.isServerSelected().get());
                dialog.autoLinearLayout.setSelected(auto);
                dialog.autoSelectImg.setVisibility(auto ? View.VISIBLE : View.INVISIBLE);
                dialog.getAdapter().submitData(servers, provider == null ? null : provider.getLat(),
                        provider == null ? null : provider.getLon());
                dialog.getAdapter().setSelectedServer(auto ? null : fragment.getServer());
                break;
            }
        }
    }
}
