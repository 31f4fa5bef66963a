// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class p4_2 {
    public pf0 a = new pf0();
    public int[] b = new int[256];
    public boolean c;
    public int d, e, f, g, h, i;
}
