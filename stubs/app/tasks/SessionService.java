// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class SessionService extends base.AppComponentBase {
    public java.util.concurrent.atomic.AtomicReference<Object> cachedId = new java.util.concurrent.atomic.AtomicReference<>();
    public java.util.Set<Object> listeners = new java.util.HashSet<>();
    public SessionService(AppComponent c) { super(c); }
    public void checkOnWorkerThread() {}
    public void checkInitialized() {}
    public void ensureInitialized() {}
    public Preferences preferences() { return null; }
    public LogHost.Levels log() { return null; }
    public Events events() { return null; }
    public void reset(long timestamp, boolean p1) {}
    public void setConditionalUserProperty(android.os.Bundle conditionalUserProperty, long timestamp) {}
    public void clearConditionalUserProperty(String userPropertyName, String clearEventName, android.os.Bundle clearEventParams) {}
    public void logEvent(String origin, String name, android.os.Bundle params, boolean p3, boolean p4, long timestamp) {}
    public Scheduler getScheduler() { return null; }
    public Logger getLogger() { return null; }
    public static class Preferences { public boolean isSessionExpired(long t) { return false; } public java.util.concurrent.atomic.AtomicBoolean startNewSession = new java.util.concurrent.atomic.AtomicBoolean(); public java.util.concurrent.atomic.AtomicLong lastActiveTime = new java.util.concurrent.atomic.AtomicLong(), sessionId = new java.util.concurrent.atomic.AtomicLong(); public java.util.concurrent.atomic.AtomicReference<String> ffrValue = new java.util.concurrent.atomic.AtomicReference<>(); }
    public static class Events { public void setUserProperty(long a, long b, String c, String d) {} public void logEvent(long a, android.os.Bundle b, String c, String d) {} }
}
