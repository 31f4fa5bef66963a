// Stand-in for Firebase measurement's query runnable (R8-renamed)
package workers;

public class QueryTask implements Runnable {
    public QueryTask(Object p0, java.util.concurrent.atomic.AtomicReference<?> p1, String p2, String p3, int p4, boolean p5) {}
    public void run() {}
}
