// Stand-in for Google Mobile Ads' overlay host (R8-renamed)
package overlay;

public class OverlayHost {
    public com.google.android.gms.internal.ads.xt adView;
}
