// Stand-in for Google Mobile Ads' AdOverlay launcher (R8-renamed into the app)
package app.bridge;

public class AdOverlayLauncher {
    public static void launch(android.content.Context p0, com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel p1, boolean p2) {}
}
