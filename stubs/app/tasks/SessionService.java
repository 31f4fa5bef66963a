// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class SessionService {
    public Object component;
    public void checkOnWorkerThread() {}
    public void checkInitialized() {}
    public Preferences preferences() { return null; }
    public LogHost.Levels log() { return null; }
    public Events events() { return null; }
    public static class Preferences { public boolean isSessionExpired(long t) { return false; } public java.util.concurrent.atomic.AtomicBoolean startNewSession = new java.util.concurrent.atomic.AtomicBoolean(); public java.util.concurrent.atomic.AtomicLong lastActiveTime = new java.util.concurrent.atomic.AtomicLong(), sessionId = new java.util.concurrent.atomic.AtomicLong(); public java.util.concurrent.atomic.AtomicReference<String> ffrValue = new java.util.concurrent.atomic.AtomicReference<>(); }
    public static class Events { public void setUserProperty(long a, long b, String c, String d) {} public void logEvent(long a, android.os.Bundle b, String c, String d) {} }
}
