package internet.speedtest.connection.network.adapter;

import com.bratalia.virtuallibrary.bean.ServerConfig;

/**
 * Marker interface with no methods.
 */
public interface ItemClickListener {
    void onItemClick(ServerConfig config);

}
