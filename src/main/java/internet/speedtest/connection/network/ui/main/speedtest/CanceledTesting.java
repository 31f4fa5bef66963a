/*
 * A cancel event stamped with its creation time in milliseconds; equality, hashing and text all
 * use that stamp.
 */
package internet.speedtest.connection.network.ui.main.speedtest;

public final class CanceledTesting extends SpeedEvent {
    public final long startTime;
    public CanceledTesting() {
        // Two cancels made in the same millisecond compare equal, while ones made a millisecond
        // apart do not.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final int hashCode() {
        long value = this.startTime;
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CanceledTesting)) {
            return false;
        }
        CanceledTesting canceledTesting = (CanceledTesting) obj;
        return this.startTime == canceledTesting.startTime;
    }

    @Override
    public final String toString() {
        return "CanceledTesting(flag=" + this.startTime + ")";
    }
}
