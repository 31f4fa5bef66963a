// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class pf0 {
    public byte[] a = new byte[0];
    public int b, c;
    public void d(int p0) {}
    public void e(int p0, int p1, byte[] p2) {}
    public void f(int p0) {}
    public void g(int p0, byte[] p1) {}
    public void h(int p0) {}
    public void i(int p0) {}
    public void j(int p0) {}
    public int n() { return 0; }
    public int v() { return 0; }
    public int x() { return 0; }
    public int z() { return 0; }
}
