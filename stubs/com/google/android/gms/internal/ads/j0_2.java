// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class j0_2 {
    public static void r(Object p0, String p1) {}
}
