// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class EventService {
    public analytics.ScreenInfo currentScreen;
    public void logEvent(String p0, String p1, android.os.Bundle p2, boolean p3, boolean p4, long p5) {}
}
