// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface wf1 {
    void a(int p0, rh1 p1, oh1 p2);
    void b(int p0, rh1 p1, ih1 p2, oh1 p3, java.io.IOException p4, boolean p5);
    void c(int p0, rh1 p1, ih1 p2, oh1 p3);
    void d(int p0, rh1 p1, ih1 p2, oh1 p3);
    void e(int p0, rh1 p1, ih1 p2, oh1 p3);
}
