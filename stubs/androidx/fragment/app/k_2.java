// Stand-in for an obfuscated helper that logs a Firebase event without parameters.
package androidx.fragment.app;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class k_2 {
    public static void r(FirebaseAnalytics analytics, String name) {
        analytics.a(new Bundle(), name);
    }
}
