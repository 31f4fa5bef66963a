// Stand-in for Google Mobile Ads' web view and flag provider (R8-renamed)
package adsclient;

public class FlagProvider {
    public static FlagProvider INSTANCE = new FlagProvider();
    public com.google.android.gms.internal.ads.nf flags = new com.google.android.gms.internal.ads.nf();
}
