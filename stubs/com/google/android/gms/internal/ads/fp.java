// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class fp {
    public fp(android.content.Context p0) {}
    public gp a() { return null; }
}
