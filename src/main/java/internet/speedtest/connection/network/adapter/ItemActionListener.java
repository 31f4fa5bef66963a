package internet.speedtest.connection.network.adapter;

import com.my.speedtestlibrary.models.STServer;

/**
 * Told which server row was tapped.
 */
public interface ItemActionListener {
    void onItemClick(STServer server);
}
