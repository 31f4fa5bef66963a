/*
 * A speed event carrying jitter and loss as mutable ints, with equality and hashing on both
 * values.
 */
package internet.speedtest.connection.network.ui.main.speedtest;

public final class TestJitterAndLossProgress extends SpeedEvent {
    public int jitter;
    public int loss;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TestJitterAndLossProgress(jitter=");
        sb.append(this.jitter);
        sb.append(", loss=");
        return androidx.activity.result.c_2.p(sb, this.loss, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TestJitterAndLossProgress) {
                TestJitterAndLossProgress testJitterAndLossProgress = (TestJitterAndLossProgress) obj;
                if (this.jitter != testJitterAndLossProgress.jitter || this.loss != testJitterAndLossProgress.loss) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Hash is 31 times jitter plus loss, so jitter 5 and loss 2 give 157; neither field should
        // change while the object sits in a hash-based collection.
        return Integer.hashCode(this.loss) + (Integer.hashCode(this.jitter) * 31);
    }
}
