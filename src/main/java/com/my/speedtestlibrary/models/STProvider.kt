/*
 * Holds a provider's ip, name and coordinates as nullable strings and moves them through an
 * Android Parcel: writeToParcel writes them in a fixed order, and CREATOR rebuilds instances with
 * the Parcel constructor, which reads that order back.
 */
package com.my.speedtestlibrary.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class STProvider (
    val ip: String?,
    val providername: String?,
    val lat: String?,
    val lon: String?
) : Parcelable {
    /**
     * Reading these strings in another order would not fail; it would silently put values in the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        ip = parcel.readString(),
        providername = parcel.readString(),
        lat = parcel.readString(),
        lon = parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ip)
        parcel.writeString(providername)
        parcel.writeString(lat)
        parcel.writeString(lon)
    }

    companion object CREATOR : Parcelable.Creator<STProvider> {
        override fun createFromParcel(parcel: Parcel): STProvider {
            return STProvider(parcel)
        }

        override fun newArray(size: Int): Array<STProvider?> {
            return arrayOfNulls(size)
        }
    }
}
