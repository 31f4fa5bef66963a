// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class es0 {
    public static java.util.LinkedHashMap w(int i) { return new java.util.LinkedHashMap(i); }
}
