package internet.speedtest.connection.network.adapter;

/**
 * Marker interface with no methods.
 */
public interface ItemActionListener {

}
