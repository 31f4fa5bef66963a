// Stand-in for Google Play services Tasks (R8-renamed): only the members the app's merged code calls.
package tasks;

public class LocationTask {
    public LocationTask(java.util.concurrent.Executor executor, TaskListener listener) {}
}
