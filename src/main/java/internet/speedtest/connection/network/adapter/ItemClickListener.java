package internet.speedtest.connection.network.adapter;

import com.bratalia.virtuallibrary.bean.ServerConfig;

/**
 * Told which VPN server row was tapped.
 */
public interface ItemClickListener {
    void onItemClick(ServerConfig config);

}
