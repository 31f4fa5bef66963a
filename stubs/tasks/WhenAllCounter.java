// Stand-in for Google Play services Tasks (R8-renamed): only the members the app's merged code calls.
package tasks;

public class WhenAllCounter implements taskapi.ResultListener, taskapi.FailureListener, TaskListener {
    public WhenAllCounter(int taskCount, Task<?> combined) {}
    /**
     * Ignores every call, so unlike Play services the combined task never completes.
     */
    public void complete(Object result) {}
    public void onFailure(Exception exception) {}
}
