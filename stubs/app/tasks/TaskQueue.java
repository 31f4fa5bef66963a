// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class TaskQueue {
    public void checkAccess() {}
    public void post(Object p0) {}
    public void runAndWait(java.util.concurrent.atomic.AtomicReference<?> p0, long p1, String p2, Runnable p3) {}
}
