/*
 * An empty final class whose instance serves only as a monitor object.
 */
package internet.speedtest.connection.network.model;

public final class LockHolder {
}
