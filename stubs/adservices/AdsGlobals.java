// Stand-in for Google Mobile Ads' globals (R8-renamed)
package adservices;

public class AdsGlobals {
    public static AdsGlobals instance = new AdsGlobals();
    public app.bridge.AdOverlayLauncher adOverlayLauncher;
}
