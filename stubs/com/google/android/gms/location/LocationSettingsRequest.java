// Stand-in for play-services-location's parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.location;

public class LocationSettingsRequest {
    public LocationSettingsRequest(java.util.List locationRequests, boolean alwaysShow, boolean needBle) {}
}
