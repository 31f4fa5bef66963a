// Stand-in for Google Play services Tasks (R8-renamed): only the members the app's merged code calls.
package tasks;

public class TaskExecutors {
    public static java.util.concurrent.Executor immediate = Runnable::run;
}
