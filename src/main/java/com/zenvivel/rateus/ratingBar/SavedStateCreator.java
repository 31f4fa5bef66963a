/*
 * Rebuilds a SavedState from a Parcel: first the superclass state, then the rating float, matching
 * writeToParcel's order.
 */
package com.zenvivel.rateus.ratingBar;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        SavedState state = new SavedState(source);
        state.rating = source.readFloat();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null.
        return new SavedState[size];
    }
}
