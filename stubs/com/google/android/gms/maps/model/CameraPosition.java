// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class CameraPosition {
    public static final android.os.Parcelable.Creator CREATOR = null;
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {}
}
