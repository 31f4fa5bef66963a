// Stand-in for Volley's request queue and dispatchers (R8-renamed)
package request;

public class RequestQueue {
    public CacheDispatcher cacheDispatcher;
    public NetworkDispatcher[] dispatchers = new NetworkDispatcher[4];
    public Object cacheQueue, networkQueue, cache, delivery, network;
    public RequestQueue(com.android.volley.toolbox.e cache, network.HttpNetwork network) {}
}
