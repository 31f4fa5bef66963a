// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class lm0 {
    public String f;
    public com.google.android.gms.ads.internal.client.zzw j;
    public com.google.android.gms.ads.internal.client.zzl d;
}
