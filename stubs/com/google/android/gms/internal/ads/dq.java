// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class dq {
    public dq(android.content.Context p0, String p1) {}
    public void b(Object p0, y90 p1) {}
}
