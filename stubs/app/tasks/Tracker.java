// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class Tracker {
    public void markTime(long elapsedRealtime) {}
}
