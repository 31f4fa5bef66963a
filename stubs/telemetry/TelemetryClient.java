// Stand-in for Google Play services telemetry client (R8-renamed)
package telemetry;

public class TelemetryClient extends com.google.android.gms.common.api.c_2 {
    public Object t() { return null; }
}
