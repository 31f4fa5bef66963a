// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class bg {
    public bg(t30 p0, jb1 p1, mb1 p2, int p3) {}
}
