// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class LatLngBounds {
    public static final android.os.Parcelable.Creator CREATOR = null;
    public LatLngBounds(LatLng southwest, LatLng northeast) {}
}
