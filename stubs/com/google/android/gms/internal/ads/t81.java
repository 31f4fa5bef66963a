// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class t81 {
    public t81(Object p0, String p1, Object[] p2) {}
}
