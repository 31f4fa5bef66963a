// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class jz0 {
    public jz0(int p0, hy0 p1) {}
}
