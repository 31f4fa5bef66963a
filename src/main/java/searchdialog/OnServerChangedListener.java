package searchdialog;

import com.my.speedtestlibrary.models.STServer;

/**
 * Told the server chosen in the server dialog once it is dismissed.
 */
public interface OnServerChangedListener {
    /**
     * Receives the server that was selected when the dialog was dismissed.
     */
    void onDataChanged(STServer server);
}
