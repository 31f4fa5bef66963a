// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface xt {
    void T();
    Object B();
    void B0(bm0 p0, dm0 p1);
    boolean E0();
    Object G();
    au I();
    dm0 W();
    void T0(boolean p0, Object p1, String p2, String p3, boolean p4);
    void Z0(com.google.android.gms.ads.internal.overlay.zzc p0, boolean p1, boolean p2);
    Object c();
    void g0(boolean p0, Object p1, boolean p2);
    android.content.Context getContext();
    void o0(boolean p0, Object p1, String p2, boolean p3, boolean p4);
    Object v0();
    bm0 zzD();
}
