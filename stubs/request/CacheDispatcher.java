// Stand-in for Volley's request queue and dispatchers (R8-renamed)
package request;

public class CacheDispatcher extends Thread {
    public CacheDispatcher(Object p0, Object p1, Object p2, Object p3) {}
    public void quit() {}
}
