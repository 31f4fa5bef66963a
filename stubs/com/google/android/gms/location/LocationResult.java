// Stand-in for play-services-location's parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.location;

public class LocationResult {
    public static final java.util.List i = java.util.Collections.emptyList();
    public LocationResult(java.util.List locations) {}
}
