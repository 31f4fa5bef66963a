// Stand-in for Firebase measurement's user attribute parcel (zzno)
package com.google.android.gms.measurement.internal;

public class zzno {
    public String i;
    public Object zza() { return null; }
}
