// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class PolylineOptions {
    public PolylineOptions(java.util.List points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, Cap startCap, Cap endCap, int jointType, java.util.List pattern, java.util.List spans) {}
}
