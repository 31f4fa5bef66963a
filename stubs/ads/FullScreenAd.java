// Stand-in for Google Mobile Ads' InterstitialAd and its static load, under the name the splash uses.
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class FullScreenAd extends b2.a_2 {
    /**
     * Context, unit id and request are ignored here. MobileAds.answerLoad decides the outcome,
     * with no network load as in the SDK.
     */
    public static void load(Context context, String adUnitId, p1.e request, b2.b callback) {
        MobileAds.answerLoad(callback, new FullScreenAd());
    }
}
