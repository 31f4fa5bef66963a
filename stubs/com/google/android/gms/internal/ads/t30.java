// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class t30 {
    public t30(adsutil.FragmentConfig p0, int p1) {}
}
