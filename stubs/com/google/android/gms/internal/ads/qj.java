// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.Map;

public class qj {
    public vc0 Y;
    public adsoverlay.OverlayListener d0;
    public void f(adsclient.AdWebView p0, Map p1, boolean p2, String p3, boolean p4, boolean p5) {}
    public void g(boolean p0) {}
    public boolean h(adsclient.AdWebView p0, android.content.Context p1, String p2, String p3) { return false; }
    public void i(int p0) {}
    public static Object a(Map p0) { return null; }
    public static android.net.Uri c(android.content.Context p0, Object p1, android.net.Uri p2, Object p3, Object p4, Object p5) { return null; }
    public static android.net.Uri d(android.net.Uri p0) { return null; }
}
