// Stand-in for Volley's request queue and dispatchers (R8-renamed)
package request;

public class CacheDispatcher extends Thread {
    public CacheDispatcher(Object cacheQueue, Object networkQueue, Object cache, Object delivery) {}
    /**
     * Does nothing; Volley's quit sets a flag and interrupts the thread.
     */
    public void quit() {}
}
