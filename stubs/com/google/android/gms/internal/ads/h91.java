// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public abstract class h91 {
    public h91(java.util.Set<?> p0) {}
    public void q1(Object p0) {}
}
