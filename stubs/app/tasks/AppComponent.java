// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class AppComponent {
    public SessionService sessionService;
    public EventService eventService;
    public Scheduler scheduler;
    public TaskQueue taskQueue;
    public analytics.MeasurementUtils utils;
    public Object clock = new Object();
    public int componentCount;
    public java.util.concurrent.atomic.AtomicInteger initializedCount = new java.util.concurrent.atomic.AtomicInteger();
    public AppInfo appInfo() { return null; }
    public boolean isEnabled() { return false; }
    public Job getJob() { return null; }
    public Tracker getTracker() { return null; }
    public ServiceConnector getServiceConnector() { return null; }
    public static void ensureInitialized(Object component) {}
    public static void ensureRunning(Object component) {}
    public static void checkInitialized(Object component) {}
    public static void checkAvailable(Object component) {}
    public static void checkReady(Object component) {}
    public static class AppInfo { public void resetSession() {} }
    public static class ServiceConnector { public void requestData(java.util.concurrent.atomic.AtomicReference<?> ref) {} }
}
