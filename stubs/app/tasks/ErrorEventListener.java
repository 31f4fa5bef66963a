// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public interface ErrorEventListener {
    void logError(String p0, String p1, android.os.Bundle p2);
}
