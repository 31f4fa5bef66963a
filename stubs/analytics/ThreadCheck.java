// Stand-in for Firebase Analytics' AppMeasurementSdk internals (R8-renamed)
package analytics;

public class ThreadCheck {
    public static boolean isMainThread() { return false; }
}
