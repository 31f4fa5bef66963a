// Stand-in for play-services-location's parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.location;

public class LocationRequest {
    public static final android.os.Parcelable.Creator CREATOR = null;
}
