// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface s7_2 {
    void f(v7_2 p0);
}
