// Stand-in for play-services-appset's parcels (zza)
package com.google.android.gms.appset;

public class zza {
    public zza(String p0, String p1) {}
}
