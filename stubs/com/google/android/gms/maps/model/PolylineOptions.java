// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class PolylineOptions {
    public PolylineOptions(java.util.List p0, float p1, int p2, float p3, boolean p4, boolean p5, boolean p6, Cap p7, Cap p8, int p9, java.util.List p10, java.util.List p11) {}
}
