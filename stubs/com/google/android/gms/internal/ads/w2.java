// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class w2 {
    public Object y;
    public void b(long p0, boolean p1, boolean p2) {}
}
