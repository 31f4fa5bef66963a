// Stand-in for play-services-maps' LatLng (not served here): a point in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;
    public static final android.os.Parcelable.Creator CREATOR = null;

    public LatLng(double latitude, double longitude) {
        // Stores the values as given, unlike Maps' LatLng, which clamps latitude and wraps
        // longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
