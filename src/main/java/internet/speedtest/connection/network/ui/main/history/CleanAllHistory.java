/*
 * An intent for clearing history that carries one mutable long flag; equality, hashing and text
 * all depend only on that flag.
 */
package internet.speedtest.connection.network.ui.main.history;

public final class CleanAllHistory extends HistoryIntent {
    public long flag;

    @Override
    public final int hashCode() {
        long value = this.flag;
        // Folds the high 32 bits onto the low 32 by XOR, matching Long.hashCode.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanAllHistory)) {
            return false;
        }
        CleanAllHistory cleanAllHistory = (CleanAllHistory) obj;
        return this.flag == cleanAllHistory.flag;
    }

    @Override
    public final String toString() {
        return "CleanAllHistory(flag=" + this.flag + ")";
    }
}
