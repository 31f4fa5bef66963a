package androidx.privacysandbox.ads.adservices.measurement;

import android.app.ActivityOptions;

/**
 * App helper (not a privacy sandbox class): lets a PendingIntent built with these
 * options start its activity from the background (API 34).
 */
public final class BackgroundStartOptions {
    private BackgroundStartOptions() {
    }

    public static void allowBackgroundStart(ActivityOptions options) {
        // This method exists only from API 34, so callers on older releases must not reach it.
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
