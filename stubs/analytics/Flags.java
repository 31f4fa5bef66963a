// Stand-in for Firebase Analytics' AppMeasurementSdk internals (R8-renamed)
package analytics;

public class Flags {
    public static Object ARRAY_BUNDLE_VALUES;
}
