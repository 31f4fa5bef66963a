// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class StorageHelper {
    public Object service;
    public android.content.SharedPreferences getPreferences() { return null; }
    public LogHost.Levels getLog() { return null; }
}
