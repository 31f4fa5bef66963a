// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class dh1 {
    public d40 c;
    public vf1 d;
    public long v(long p0, Object p1) { return p0; }
    public rh1 w(Object p0, rh1 p1) { return null; }
    public void u(Object p0) {}
}
