// Stand-in for Firebase Analytics' AppMeasurementSdk internals (R8-renamed)
package analytics;

public class ScreenInfo {
    public String screenClass, screenName;
}
