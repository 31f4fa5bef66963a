package androidx.fragment.app;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * App helper merged into this package by the shrinker: logs an analytics event with no parameters.
 */
public final class k_2 {
    public static void r(FirebaseAnalytics analytics, String name) {
        analytics.a(new Bundle(), name);
    }
}
