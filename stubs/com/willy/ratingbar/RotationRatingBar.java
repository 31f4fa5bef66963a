// Stand-in for SimpleRatingBar's RotationRatingBar (com.willy.ratingbar, not served); the app never creates one.
package com.willy.ratingbar;

import android.content.Context;
import android.widget.LinearLayout;

public class RotationRatingBar extends LinearLayout {
    public RotationRatingBar(Context context) {
        super(context);
    }
}
