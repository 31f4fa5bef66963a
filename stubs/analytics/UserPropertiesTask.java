// Stand-in for Firebase Analytics' AppMeasurementSdk internals (R8-renamed)
package analytics;

public class UserPropertiesTask implements Runnable {
    public UserPropertiesTask(Object p0, java.util.concurrent.atomic.AtomicReference<?> p1, String p2, String p3, boolean p4, int p5) {}
    public void run() {}
}
