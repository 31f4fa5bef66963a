// Stand-in for Firebase measurement's query runnable (R8-renamed)
package workers;

public class QueryTask implements Runnable {
    public QueryTask(Object service, java.util.concurrent.atomic.AtomicReference<?> result, String userPropertyName, String userPropertyNamePrefix, int kind, boolean flag) {}
    /**
     * Does nothing, so unlike Firebase's runnable the result reference is never filled.
     */
    public void run() {}
}
