// Stand-in for SimpleRatingBar's resource ids (com.willy.ratingbar, not served): its star animations are the app's.
package com.willy.ratingbar;

public final class R {
    public static final class anim {
        /** SimpleRatingBar's rotation has no counterpart here; only the never-created RotationRatingBar uses it. */
        public static int rotation = com.zenvivel.rateus.R.anim.scale_up;
        public static int scale_down = com.zenvivel.rateus.R.anim.scale_down;
        public static int scale_up = com.zenvivel.rateus.R.anim.scale_up;
    }
}
