// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface e4_2 {
    void f(byte[] p0, int p1, int p2, subtitle.CueConsumer p3);
}
