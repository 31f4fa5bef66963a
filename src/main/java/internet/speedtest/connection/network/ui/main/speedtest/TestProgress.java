/*
 * A speed event holding a progress point as final x and y floats, compared and hashed by their bit
 * patterns.
 */
package internet.speedtest.connection.network.ui.main.speedtest;

public final class TestProgress extends SpeedEvent {
    public final float x;
    public final float y;

    public TestProgress(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TestProgress)) {
            return false;
        }
        TestProgress testProgress = (TestProgress) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as differing from -0.0, the same split
        // floatToIntBits makes in hashCode, so equal objects always hash alike.
        if (Float.compare(this.x, testProgress.x) != 0) {
            return false;
        }
        return Float.compare(this.y, testProgress.y) == 0;
    }

    @Override
    public final String toString() {
        return "TestProgress(x=" + this.x + ", y=" + this.y + ")";
    }
}
