// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class d40 {
    public Object i, x;
    public d40(java.util.concurrent.CopyOnWriteArrayList<?> p0, rh1 p1, int p2, boolean p3) {}
    public void n(oh1 p0) {}
    public void s(ih1 p0, oh1 p1, java.io.IOException p2, boolean p3) {}
    public void p(ih1 p0, oh1 p1) {}
    public void r(ih1 p0, oh1 p1) {}
    public void u(ih1 p0, oh1 p1) {}
}
