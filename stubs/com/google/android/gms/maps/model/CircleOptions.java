// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class CircleOptions {
    public LatLng c;
    public double i;
    public float x, Z;
    public int y, Y;
    public boolean d0, e0;
    public java.util.List f0;
}
