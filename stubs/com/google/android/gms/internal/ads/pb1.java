// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.List;

public class pb1 {
    public static int c;
    public pb1(List p0, List p1) {}
}
