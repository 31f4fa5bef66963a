package androidx.privacysandbox.ads.adservices.measurement;

import android.app.ActivityOptions;

/**
 * App helper merged into this package by the shrinker: lets a PendingIntent built with these
 * options start its activity from the background (API 34).
 */
public final class a_2 {
    private a_2() {
    }

    public static void r(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
