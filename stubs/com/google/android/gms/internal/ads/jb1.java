// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class jb1 {
    public static jb1 b(Object p0) { return null; }
}
