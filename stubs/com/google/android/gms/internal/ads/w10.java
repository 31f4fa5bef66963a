// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class w10 {
    public w10(Object p0, Object p1, Object p2, android.graphics.Bitmap p3, float p4, int p5, int p6, float p7, int p8, int p9, float p10, float p11, float p12, int p13, float p14) {}
}
