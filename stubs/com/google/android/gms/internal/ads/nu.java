// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface nu {
    void h(String p0, int p1, String p2, boolean p3);
}
