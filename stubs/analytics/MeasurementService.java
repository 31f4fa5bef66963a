// Stand-in for Firebase Analytics' AppMeasurementSdk internals (R8-renamed)
package analytics;

public interface MeasurementService {
    Config config = new Config();
    class Config { public boolean isEnabled(String appId, Object flag) { return false; } }
    void setConditionalUserProperty(android.os.Bundle p0);
    void clearConditionalUserProperty(String p0, String p1, android.os.Bundle p2);
    long generateEventId();
    String getCurrentScreenName();
    String getAppId();
    String getInstanceId();
    java.util.List getConditionalUserProperties(String p0, String p1);
    void unregisterOnEventListener(OnEventListener p0);
    void registerOnEventListener(OnEventListener p0);
    void logEvent(String p0, String p1, android.os.Bundle p2);
    java.util.Map getUserProperties(String p0, String p1, boolean p2);
    void beginExposure(String p0);
    int getMaxUserProperties(String p0);
    void endExposure(String p0);
    String getCurrentScreenClass();
}
