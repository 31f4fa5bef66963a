/*
 * Reacts to interstitial display callbacks: two of them clear the stored ad and the showing flag,
 * one also logging the error and an analytics event, while the third only logs that the ad was
 * shown.
 */
package internet.speedtest.connection.network.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.ue0;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class InterstitialShowCallback extends p1.s_2 {
    public final InterstitialAdState adState;
    public final Activity activity;

    public InterstitialShowCallback(InterstitialAdState adState, Activity activity) {
        this.adState = adState;
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Clearing the ad here means a shown ad is not kept for reuse in the shared state.
        adState.interstitialAd = null;
        adState.showing = false;
    }

    @Override
    public final void c(ue0 error) {
        adState.interstitialAd = null;
        adState.showing = false;
        Log.e("ResultVideoActivity", error.toString());
        androidx.fragment.app.LogHelpers.logEvent(FirebaseAnalytics.getInstance(activity.getApplicationContext()),
                "result_interstitial_show_fail");
    }

    @Override
    public final void e() {
        androidx.fragment.app.LogHelpers.logEvent(FirebaseAnalytics.getInstance(activity.getApplicationContext()),
                "result_interstitial_show");
    }
}
