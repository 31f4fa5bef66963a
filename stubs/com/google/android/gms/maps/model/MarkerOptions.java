// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng c;
    public String i, x, o0;
    public icons.IconDescriptor y;
    public float Y, Z, g0, h0, i0, j0, k0, p0;
    public boolean d0, e0, f0;
    public int l0, n0;
    public android.view.View m0;
}
