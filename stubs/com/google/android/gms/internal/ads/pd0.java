// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class pd0 {
    public void b(hm0 p0, bm0 p1, md0 p2) {}
}
