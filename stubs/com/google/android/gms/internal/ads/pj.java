// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.Map;

public class pj implements adsoverlay.OverlayListener {
    public pj(boolean p0, adsclient.AdWebView p1, java.util.HashMap p2, Map p3) {}
}
