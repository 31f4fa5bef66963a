// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class lg {
    public static lg a = new lg();
    public Object p() { return Boolean.FALSE; }
}
