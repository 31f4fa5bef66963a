/*
 * Declares an empty interface, so implementing it imposes no methods.
 */
package internet.speedtest.connection.network.service;

public interface ServiceContract {
}
