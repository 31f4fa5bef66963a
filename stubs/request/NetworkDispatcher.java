// Stand-in for Volley's request queue and dispatchers (R8-renamed)
package request;

public class NetworkDispatcher extends Thread {
    public volatile boolean quit;
    public NetworkDispatcher(Object p0, Object p1, Object p2, Object p3) {}
}
