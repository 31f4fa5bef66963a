// Stand-in for SimpleRatingBar's star view (com.willy.ratingbar, not served): a filled and an empty image.
package com.willy.ratingbar;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class b extends RelativeLayout {
    /** The filled and the empty image; their levels (0..10000) show how much of the star is filled. */
    public ImageView c;
    public ImageView i;

    public b(Context context) {
        super(context);
        c = new ImageView(context);
        i = new ImageView(context);
        addView(i);
        addView(c);
    }

    /** Fills the star to the fraction of [rating]; a whole rating fills it completely. */
    public void b(float rating) {
        int level = (int) ((rating % 1) * 10000);
        if (level == 0) level = 10000;
        c.setImageLevel(level);
        i.setImageLevel(10000 - level);
    }
}
