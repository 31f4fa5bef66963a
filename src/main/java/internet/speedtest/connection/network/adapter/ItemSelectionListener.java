package internet.speedtest.connection.network.adapter;

import internet.speedtest.connection.network.model.entity.History;

/**
 * Told which history row was tapped.
 */
public interface ItemSelectionListener {

    void onItemClick(History history);
}
