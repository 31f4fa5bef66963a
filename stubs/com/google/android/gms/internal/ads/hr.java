// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class hr {
    public hr(android.content.Context p0) {}
    public Object f() { return null; }
}
