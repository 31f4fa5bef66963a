/*
 * Callback with one method, receiving the server that was selected.
 */
package internet.speedtest.connection.network.utils;

import com.my.speedtestlibrary.models.STServer;

public interface ServerSelectListener {
    void onServerSelected(STServer server);
}
