// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class au {
    public void k(tw p0, vc0 p1, ro0 p2) {}
    public void l(tw p0, vc0 p1, o80 p2) {}
}
