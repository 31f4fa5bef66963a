package androidx.fragment.app;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * App helpers (not Fragment classes): logEvent logs an analytics event with no
 * parameters; append appends four strings.
 */
public final class LogHelpers {
    public static void logEvent(FirebaseAnalytics analytics, String name) {
        // An empty Bundle is passed, so the event is logged without any parameters.
        analytics.a(new Bundle(), name);
    }

    public static void append(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
