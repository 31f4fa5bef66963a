// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class un0 {
    public un0(pb1 p0) {}
}
