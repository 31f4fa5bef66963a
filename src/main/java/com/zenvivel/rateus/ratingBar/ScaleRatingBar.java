/*
 * Shows a rating by emptying stars above it at once. Each remaining star gets a mode-0
 * StarAnimationTask posted 15 ms ahead on the bar's handler.
 */
package com.zenvivel.rateus.ratingBar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ScaleRatingBar extends AnimationRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void fillRatingBar(float rating) {
        // Cancels fills still queued from an earlier call, matched by this bar's token, so they
        // cannot overwrite the new rating.
        if (pendingAnimation != null) {
            handler.removeCallbacksAndMessages(animationToken);
        }
        // Stars above the rounded-up rating are emptied at once; the others are filled in a delayed post.
        for (StarImageLayout image : starViews) {
            // Each star's tag must be an Integer index; a null tag throws on unboxing.
            int index = (int) image.getTag();
            double ceilingRating = Math.ceil(rating);

            // Example: rating 2.5 rounds up to 3, so stars with index 4 and above are emptied and
            // the others are queued.
            if (index > ceilingRating) {
                image.foregroundImage.setImageLevel(0);
                image.backgroundImage.setImageLevel(10000);
                continue;
            }

            // The field keeps only the last task posted; cancelling by the token still covers
            // every task.
            pendingAnimation = new StarAnimationTask(this, index, ceilingRating, image, rating, 0);

            if (handler == null) {
                handler = new Handler();
            }
            handler.postAtTime(pendingAnimation, animationToken, SystemClock.uptimeMillis() + 15L);
        }
    }
}
