// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface nq0 {
    void c(int p0, long p1);
    void j(String p0, int p1, long p2);
}
