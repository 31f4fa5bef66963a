// Stand-in for play-services-appset's parcels (zzc)
package com.google.android.gms.appset;

public class zzc {
    public zzc(String p0, int p1) {}
}
