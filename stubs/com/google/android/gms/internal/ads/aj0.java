// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class aj0 {
    public static int a;
    public static boolean c(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
