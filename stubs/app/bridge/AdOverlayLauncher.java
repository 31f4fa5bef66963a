// Stand-in for Google Mobile Ads' AdOverlay launcher (R8-renamed into the app)
package app.bridge;

public class AdOverlayLauncher {
    public static void launch(android.content.Context context, com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel overlayInfo, boolean flag) {}
}
