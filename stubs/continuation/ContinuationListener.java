// Stand-in for Google Play services Tasks' coroutine bridge (R8-renamed)
package continuation;

public class ContinuationListener implements tasks.TaskListener {
    public ContinuationListener(kotlinx.coroutines.g_2<?> continuation, int kind) {}
}
