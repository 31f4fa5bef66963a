// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class sj0 {
    public sj0(jb1 p0, int p1) {}
}
