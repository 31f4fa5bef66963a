// Stand-in for Volley's request queue and dispatchers (R8-renamed)
package request;

public class NetworkDispatcher extends Thread {
    public volatile boolean quit;
    public NetworkDispatcher(Object queue, Object network, Object cache, Object delivery) {}
}
