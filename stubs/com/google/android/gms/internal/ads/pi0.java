// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class pi0 {
    public pi0(jb1 p0, un0 p1, int p2) {}
}
