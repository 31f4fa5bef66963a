// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class n00 {
    public n00(int p0, Object p1) {}
}
