// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class VisibleRegion {
    public VisibleRegion(LatLng p0, LatLng p1, LatLng p2, LatLng p3, LatLngBounds p4) {}
}
