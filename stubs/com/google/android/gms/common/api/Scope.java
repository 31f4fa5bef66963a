// Stand-in for play-services-base's Scope (only its CREATOR is used)
package com.google.android.gms.common.api;

public class Scope {
    /**
     * Null here, unlike the real class's parcel creator.
     */
    public static final android.os.Parcelable.Creator CREATOR = null;
}
