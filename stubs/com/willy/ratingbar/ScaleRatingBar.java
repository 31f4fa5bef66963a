// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar, not served); the app never creates one.
package com.willy.ratingbar;

import android.content.Context;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {
    public ScaleRatingBar(Context context) {
        super(context);
    }
}
