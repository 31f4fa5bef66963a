// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class Job {
    public void begin(long elapsedRealtime, String adUnitId) {}
    public void end(long elapsedRealtime, String adUnitId) {}
}
