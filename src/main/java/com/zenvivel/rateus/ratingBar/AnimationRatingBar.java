/*
 * Adds the state that subclasses use to schedule star fills: a Handler, a token unique to each
 * bar, and the last task posted.
 */
package com.zenvivel.rateus.ratingBar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.UUID;

public class AnimationRatingBar extends BaseRatingBar {
    public StarAnimationTask pendingAnimation;

    /**
     * Random for each bar, so cancelling by this token removes only this bar's posts.
     */
    public final String animationToken = UUID.randomUUID().toString();

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view.
     */
    public Handler handler = new Handler();

    public AnimationRatingBar(Context context) {
        super(context);
    }

    public AnimationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
