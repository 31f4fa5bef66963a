// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class d70 {
    public vc0 i;
    public ro0 j;
    public o80 d;
}
