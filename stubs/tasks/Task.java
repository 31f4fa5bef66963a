// Stand-in for Google Play services Tasks (R8-renamed): only the members the app's merged code calls.
package tasks;

public class Task<X> {
    public boolean canceled;
    public java.util.ArrayDeque<Object> listenerQueue = new java.util.ArrayDeque<>();
    public X result;
    public Exception exception;
    public boolean complete;
    public void setResult(X r) { result = r; complete = true; }
    public void setException(Exception e) { exception = e; complete = true; }
    public boolean isComplete() { return complete; }
    public boolean isSuccessful() { return complete && !canceled && exception == null; }
    public X getResult() { return result; }
    public Exception getException() { return exception; }
    /**
     * Neither listener method stores or ever calls its listener, unlike Play services Tasks, which
     * call it once the task completes.
     */
    public Task<X> addSuccessListener(java.util.concurrent.Executor executor, taskapi.ResultListener listener) { return this; }
    public Task<X> addFailureListener(java.util.concurrent.Executor executor, taskapi.FailureListener listener) { return this; }
    public void flushListeners() {}
}
