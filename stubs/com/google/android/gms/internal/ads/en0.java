// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class en0 {
    public en0(com.google.android.gms.ads.internal.client.zzl p0, String p1, int p2, String p3, com.google.android.gms.ads.internal.client.zzw p4) {}
}
