// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated b2.a_2): a placeholder that shows as a full-screen dialog.
package b2;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class a_2 {
    private p1.s_2 showCallback;

    public void setShowCallback(p1.s_2 callback) {
        this.showCallback = callback;
    }

    public void show(Activity activity) {
        // Shows a placeholder dialog, where the SDK opens a full-screen ad activity.
        MobileAds.showPlaceholder(activity, showCallback, null);
    }
}
