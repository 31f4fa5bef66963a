// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class FeatureStyle {
    public FeatureStyle(Integer p0, Integer p1, Float p2, Float p3) {}
}
