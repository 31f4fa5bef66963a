// Stand-in for Google Mobile Ads' MobileAds (not served here); it also holds the outcome that every ad stand-in answers with.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class MobileAds {
    private static boolean loadSucceeds;
    private static boolean rewardEarned;

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object status);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener gets null instead of an initialization status.
        post(() -> listener.onInitializationComplete(null));
    }

    /** For tests only: by default every ad load fails and no reward is earned. */
    public static void testOutcome(boolean loadSucceeds, boolean rewardEarned) {
        MobileAds.loadSucceeds = loadSucceeds;
        MobileAds.rewardEarned = rewardEarned;
    }

    /** Answers a load on the main looper: the placeholder ad, or a no-fill error. Nothing is fetched. */
    public static void answerLoad(b2.b callback, Object placeholder) {
        post(() -> {
            if (loadSucceeds) {
                callback.d(placeholder);
            } else {
                callback.b(new p1.h_2(3, "No fill."));
            }
        });
    }

    /** Shows a placeholder ad as a full-screen dialog; a tap or BACK dismisses it. */
    public static void showPlaceholder(Activity activity, p1.s_2 callback, Runnable onReward) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> {
            if (callback != null) callback.e();
        });
        dialog.setOnDismissListener(d -> {
            if (onReward != null && rewardEarned) onReward.run();
            if (callback != null) callback.a();
        });
        dialog.show();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
