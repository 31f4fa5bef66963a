// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface p00 {
    void S(com.google.android.gms.ads.internal.client.zze p0);
}
