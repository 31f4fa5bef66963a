// Stand-in for Firebase Analytics' AppMeasurementSdk internals (R8-renamed)
package analytics;

public interface MeasurementService {
    Config config = new Config();
    class Config { public boolean isEnabled(String appId, Object flag) { return false; } }
    void setConditionalUserProperty(android.os.Bundle conditionalUserProperty);
    void clearConditionalUserProperty(String userPropertyName, String clearEventName, android.os.Bundle clearEventParams);
    long generateEventId();
    String getCurrentScreenName();
    String getAppId();
    String getInstanceId();
    java.util.List getConditionalUserProperties(String userPropertyName, String userPropertyNamePrefix);
    void unregisterOnEventListener(OnEventListener listener);
    void registerOnEventListener(OnEventListener listener);
    void logEvent(String origin, String name, android.os.Bundle params);
    java.util.Map getUserProperties(String origin, String propertyNamePrefix, boolean includeInternal);
    void beginExposure(String adUnitId);
    int getMaxUserProperties(String origin);
    void endExposure(String adUnitId);
    String getCurrentScreenClass();
}
