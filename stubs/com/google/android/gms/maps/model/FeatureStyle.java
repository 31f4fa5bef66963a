// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class FeatureStyle {
    public FeatureStyle(Integer fillColor, Integer strokeColor, Float strokeWidth, Float pointRadius) {}
}
