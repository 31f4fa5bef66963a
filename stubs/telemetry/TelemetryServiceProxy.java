// Stand-in for Google Play services telemetry client (R8-renamed)
package telemetry;

public class TelemetryServiceProxy {
    public String x;
    public android.os.IBinder i;
}
