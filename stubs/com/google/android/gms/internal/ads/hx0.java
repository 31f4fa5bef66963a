// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public interface hx0 {
    void zzb(Object p0);
    void t(Throwable p0);
}
