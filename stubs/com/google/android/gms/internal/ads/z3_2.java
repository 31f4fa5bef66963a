// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.List;

public class z3_2 {
    public z3_2(List p0, long p1, long p2) {}
}
