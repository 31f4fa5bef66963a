package androidx.fragment.app;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * App helpers merged into this package by the shrinker: r logs an analytics event with no
 * parameters; y appends four strings.
 */
public final class k_2 {
    public static void r(FirebaseAnalytics analytics, String name) {
        analytics.a(new Bundle(), name);
    }

    public static void y(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
