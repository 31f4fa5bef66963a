// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class TileOverlayOptions {
    public com.google.android.gms.internal.maps.c_2 c;
    public boolean i, y;
    public float x, Y;
}
