// Stand-in for okio's AsyncTimeout queue node (R8-renamed)
package timeout;

public class TimeoutNode {
    public static TimeoutNode head;
    public static java.util.concurrent.locks.Condition condition;
    public static long idleMillis, idleNanos;
    public TimeoutNode next;
    public long timeoutAt;
}
