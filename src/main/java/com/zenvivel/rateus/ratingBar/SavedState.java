/*
 * Carries a rating alongside a view's superclass state through a Parcel.
 */
package com.zenvivel.rateus.ratingBar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState {
    public float rating;

    public static final Creator<SavedState> CREATOR = new SavedStateCreator();

    /**
     * Does not read the rating; SavedStateCreator reads it after this returns.
     */
    public SavedState(Parcel source) {
        super(source);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the superclass state, the same order in which the creator reads it back.
        out.writeFloat(this.rating);
    }
}
