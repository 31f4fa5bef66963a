// Stand-in for Google Play services Tasks' coroutine bridge (R8-renamed)
package continuation;

public class DirectExecutor {
    public static java.util.concurrent.Executor INSTANCE = Runnable::run;
}
