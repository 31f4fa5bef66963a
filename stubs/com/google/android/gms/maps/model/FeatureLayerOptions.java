// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class FeatureLayerOptions {
    public FeatureLayerOptions(String featureType, String datasetId) {}
}
