// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class vf1 {
    public Object i, x;
    public vf1(android.content.Context p0, int p1) {}
    public vf1(java.util.concurrent.CopyOnWriteArrayList<?> p0, rh1 p1, int p2) {}
}
