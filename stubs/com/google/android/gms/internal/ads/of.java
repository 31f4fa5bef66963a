// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class of {
    public static lf Jb, K7, M9, Sa, Z3, a4, b4, e9, f4, h9, ia, r7, s7, za;
    public static void a(android.content.Context p0) {}
}
