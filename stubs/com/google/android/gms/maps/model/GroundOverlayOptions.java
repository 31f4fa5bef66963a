// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class GroundOverlayOptions {
    public icons.IconDescriptor c;
    public LatLng i;
    public float x, y, Z, d0, f0, g0, h0;
    public LatLngBounds Y;
    public boolean e0, i0;
}
