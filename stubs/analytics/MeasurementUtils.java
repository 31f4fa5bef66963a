// Stand-in for Firebase Analytics' AppMeasurementSdk internals (R8-renamed)
package analytics;

public class MeasurementUtils {
    public long nextEventId() { return 0; }
    public static java.util.ArrayList convertConditionalProperties(java.util.List properties) { return null; }
}
