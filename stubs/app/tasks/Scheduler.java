// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class Scheduler extends base.AppComponentBase {
    public Scheduler(AppComponent c) { super(c); }
    public TaskQueue getTaskQueue() { return null; }
    public boolean isWorkerThread() { return false; }
}
