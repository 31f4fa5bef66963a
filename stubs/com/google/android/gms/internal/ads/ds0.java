// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class ds0 {
    public static void k(Object p0, String p1) {}
}
