/*
 * Describes a test server by six nullable strings plus a mutable distance, and passes through an
 * Android Parcel, where CREATOR rebuilds instances with the Parcel constructor.
 */
package com.my.speedtestlibrary.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class STServer(
    val url: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    val name: String? = null,
    val sponsor: String? = null,
    val host: String? = null
) : Parcelable {
    /**
     * Declared outside the primary constructor, so distance is left out of equals, hashCode,
     * toString and copy; a copy starts again at 0.
     */
    var distance = 0

    /**
     * Reads six strings and then the distance int, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        distance = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All six fields are strings, so this write order must match the constructor's reads or values
     * land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(name)
        parcel.writeString(sponsor)
        parcel.writeString(host)
        parcel.writeInt(distance)
    }

    companion object CREATOR : Parcelable.Creator<STServer> {
        override fun createFromParcel(parcel: Parcel): STServer {
            return STServer(parcel)
        }

        override fun newArray(size: Int): Array<STServer?> {
            return arrayOfNulls(size)
        }
    }
}
