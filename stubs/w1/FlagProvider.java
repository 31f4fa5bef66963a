// Stand-in for Google Mobile Ads' flag provider (R8-renamed)
package w1;

public class FlagProvider {
    public static FlagProvider instance = new FlagProvider();
    public adclient.AdClientConfig.Flags flags = new adclient.AdClientConfig.Flags();
}
