package searchdialog;

import com.my.speedtestlibrary.models.STServer;
import internet.speedtest.connection.network.adapter.ItemActionListener;
import internet.speedtest.connection.network.ui.search.ServiceSelectDialogFragment;

/**
 * A server row was tapped: it becomes the dialog's choice and the dialog closes, which reports it.
 */
public final class ServerItemClickListener implements ItemActionListener {
    public final ServiceSelectDialogFragment dialog;

    public ServerItemClickListener(ServiceSelectDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(STServer server) {
        // The selection must be set before dismiss, because the dismissal is what reports it.
        dialog.setSelectedServer(server);
        dialog.dismiss();
    }
}
