// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class xf {
    public static boolean a(android.content.Context p0) { return false; }
}
