// Stand-in for Google Play services Tasks (R8-renamed): only the members the app's merged code calls.
package tasks;

public class PagingDataState implements taskapi.ResultListener, taskapi.FailureListener, TaskListener {
    public PagingDataState(int p0, Task<?> p1) {}
    public void complete(Object p0) {}
    public void onFailure(Exception p0) {}
}
