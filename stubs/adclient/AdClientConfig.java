// Stand-in for Google Mobile Ads' client config (R8-renamed)
package adclient;

public class AdClientConfig {
    public static AdClientConfig instance = new AdClientConfig();
    public Flags flags = new Flags();
    public static class Flags { public Object getValue(Object key) { return Boolean.FALSE; } }
}
