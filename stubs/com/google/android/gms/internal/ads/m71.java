// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class m71 {
    public Object i;
    public void e() {}
    public Object b() { return null; }
}
