// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class i9 {
    public static m71 z() { return null; }
    public static void C(i9 p0) {}
    public static void A(i9 p0, x61 p1) {}
    public byte[] d() { return null; }
}
