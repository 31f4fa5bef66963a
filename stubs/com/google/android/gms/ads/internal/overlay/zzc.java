// Stand-in for Google Mobile Ads' AdLauncherIntentInfoParcel (zzc)
package com.google.android.gms.ads.internal.overlay;

public class zzc {
    public boolean g0;
    public android.content.Intent e0;
    public String i, x, y, Y, Z;
    /**
     * Arguments are ignored here, unlike the SDK parcel, which keeps them.
     */
    public zzc(String p0, String p1, String p2, String p3, String p4, String p5, String p6, android.content.Intent p7, Object p8, boolean p9) {}
    public zzc(android.content.Intent p0, Object p1) {}
    public zzc(String p0, String p1, String p2, String p3, String p4, String p5, String p6, Object p7) {}
}
