// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class StreetViewSource {
    public static final android.os.Parcelable.Creator CREATOR = null;
    public static final StreetViewSource i = new StreetViewSource(0);
    public StreetViewSource(int type) {}
}
