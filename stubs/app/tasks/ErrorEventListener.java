// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public interface ErrorEventListener {
    void logError(String origin, String name, android.os.Bundle params);
}
