// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class oh1 {
    public int a, b;
    public long c, d;
    public oh1(int a, int b, long c, long d) { this.a = a; this.b = b; this.c = c; this.d = d; }
}
