/*
 * Declares an empty interface with no methods to implement.
 */
package internet.speedtest.connection.network.utils;

public interface UtilityCallback {
}
