// Stand-in for Firebase Analytics' AppMeasurementSdk internals (R8-renamed)
package analytics;

public class UserPropertiesTask implements Runnable {
    public UserPropertiesTask(Object service, java.util.concurrent.atomic.AtomicReference<?> result, String origin, String propertyNamePrefix, boolean includeInternal, int kind) {}
    public void run() {}
}
