/*
 * Declares an empty interface, so implementers need provide no methods.
 */
package internet.speedtest.connection.network.ui.main.virtual;

public interface VirtualAction {
}
