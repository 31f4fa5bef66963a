// Stand-in for Google Mobile Ads' RewardedAd (obfuscated j2.a_2): a loads, b shows.
package j2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hq;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, p1.e request, b2.b callback) {
        MobileAds.answerLoad(callback, new hq());
    }

    public abstract void b(Activity activity, p1.k_2 listener);
}
