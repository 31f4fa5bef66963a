// Stand-in for Google Mobile Ads' ad web view host (R8-renamed)
package adview;

public class AdWebViewHost {
    public LatencyReporter latencyReporter = new LatencyReporter();
    public static class LatencyReporter { public void recordSuccess(int code, long ms) {} public void recordFailure(int code, long ms, Object a, Object b, String message) {} }
}
