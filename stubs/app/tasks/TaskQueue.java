// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class TaskQueue {
    public void checkAccess() {}
    public void post(Object task) {}
    public void runAndWait(java.util.concurrent.atomic.AtomicReference<?> result, long timeoutMillis, String description, Runnable task) {}
}
