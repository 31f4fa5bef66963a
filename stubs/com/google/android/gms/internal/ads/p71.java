// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public abstract class p71 {
    public static void s(Class<?> p0, p71 p1) {}
    public abstract Object w(o71 p0, p71 p1);
}
