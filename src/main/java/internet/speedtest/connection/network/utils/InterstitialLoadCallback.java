/*
 * Records the result of an interstitial load in the shared InterstitialAdState. A failure logs an
 * analytics event and the error, then clears the stored ad; a success stamps loadTime, logs an
 * event and stores the ad. Both outcomes end with isLoading false.
 */
package internet.speedtest.connection.network.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

public final class InterstitialLoadCallback extends b2.b {
    public final Context context;
    public final InterstitialAdState adState;

    public InterstitialLoadCallback(Context context, InterstitialAdState adState) {
        this.context = context;
        this.adState = adState;
    }

    @Override
    public final void b(p1.h_2 loadAdError) {
        FirebaseAnalytics.getInstance(context.getApplicationContext()).a(new Bundle(), "result_interstitial_load_fail");
        Log.e("ResultVideoActivity", loadAdError.toString());
        adState.interstitialAd = null;
        adState.isLoading = false;
    }

    @Override
    public final void d(Object result) {
        // The cast throws ClassCastException if the result is of any other type.
        b2.a_2 ad = (b2.a_2) result;
        Log.i("ResultVideoActivity", "interstitialAdLoad");
        // Milliseconds since the epoch, the same clock as System.currentTimeMillis.
        adState.loadTime = new Date().getTime();
        androidx.fragment.app.LogHelpers.logEvent(FirebaseAnalytics.getInstance(context.getApplicationContext()),
                "result_interstitial_load");
        adState.interstitialAd = ad;
        adState.isLoading = false;
    }
}
