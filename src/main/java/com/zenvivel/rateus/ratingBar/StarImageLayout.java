/*
 * Holds a star's foreground and background images. The rating bars set their drawable levels to
 * show how full the star is.
 */
package com.zenvivel.rateus.ratingBar;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class StarImageLayout extends RelativeLayout {
    public ImageView foregroundImage;

    public ImageView backgroundImage;

    public int starCount;

    public int starIndex;

    public StarImageLayout(Context context) {
        super(context);
    }
}
