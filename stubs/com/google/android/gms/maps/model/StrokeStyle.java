// Stand-in for play-services-maps' model parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps.model;

public class StrokeStyle {
    public static final android.os.Parcelable.Creator CREATOR = null;
    public StrokeStyle(float width, int fromColor, int toColor, boolean visible, StampStyle stamp) {}
}
