// Stand-in for Google Mobile Ads' AdLauncherIntentInfoParcel (zzc)
package com.google.android.gms.ads.internal.overlay;

public class zzc {
    public boolean g0;
    public android.content.Intent e0;
    public String i, x, y, Y, Z;
}
