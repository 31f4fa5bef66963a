// Stand-in for Google Mobile Ads' InterstitialAd.load, under the name FullVideoActivity uses.
package adloader;

import android.content.Context;

public final class FullScreenAdLoader {
    public static void load(Context context, String adUnitId, p1.e request, b2.b callback) {
        ads.FullScreenAd.load(context, adUnitId, request, callback);
    }
}
