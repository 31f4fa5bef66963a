// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface rr {
    void q(boolean p0, android.content.Context p1, u00 p2);
}
