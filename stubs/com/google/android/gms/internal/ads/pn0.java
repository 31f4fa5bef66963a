// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class pn0 {
    public static pn0 GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS;
}
