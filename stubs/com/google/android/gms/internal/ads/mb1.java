// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.Map;

public class mb1 {
    public static int b;
    public mb1(Map p0) {}
}
