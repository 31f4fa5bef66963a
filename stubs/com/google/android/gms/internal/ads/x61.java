// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class x61 {
    public static x61 zzv(byte[] p0, int p1, int p2) { return null; }
}
