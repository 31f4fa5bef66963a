// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class EventService {
    public analytics.ScreenInfo currentScreen;
    public void logEvent(String origin, String name, android.os.Bundle params, boolean p3, boolean p4, long timestamp) {}
}
