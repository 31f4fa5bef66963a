// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class Job {
    public void begin(long p0, String p1) {}
    public void end(long p0, String p1) {}
}
