/*
 * ScaleRatingBar posts one task for each star the rating reaches. The task compares the star's
 * index with the rounded-up rating to choose a full or a partial fill. It compares the index with
 * the exact rating to decide whether to animate. Mode 0 drives a StarImageLayout with this app's
 * animations; other modes drive a com.willy.ratingbar.b with that library's animations.
 */
package com.zenvivel.rateus.ratingBar;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvivel.rateus.R;

/**
 * Sets one star's fill level and plays its animation; the mode selects the rating bar variant.
 */
public final class StarAnimationTask implements Runnable {
    /**
     * 0 selects StarImageLayout, 1 a rotation, and any other value a scale-up and scale-down.
     */
    public final int mode;
    /**
     * Used only for its Context, to load the animations.
     */
    public final LinearLayout ratingBar;
    public final RelativeLayout starView;
    public final int index;
    /**
     * Math.ceil of the rating; the star with this index gets the partial fill.
     */
    public final double ceilingRating;
    public final float rating;

    public StarAnimationTask(LinearLayout ratingBar, int index, double ceilingRating,
                             RelativeLayout starView, float rating, int mode) {
        this.mode = mode;
        this.ratingBar = ratingBar;
        this.index = index;
        this.ceilingRating = ceilingRating;
        this.starView = starView;
        this.rating = rating;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                StarImageLayout starImageLayout = (StarImageLayout) starView;
                // The int index and the double ceiling are compared exactly; both hold whole
                // numbers.
                if (index == ceilingRating) {
                    // Example: rating 2.5 at index 3 gives 0.5 * 10000 = 5000, so the foreground
                    // and background each get level 5000.
                    float mod = (rating % 1) * 10000;
                    int level;
                    // A whole rating such as 3.0 gives 0 here, which would leave the star empty,
                    // so the star is drawn full.
                    if ((int) mod == 0) {
                        level = 10000;
                    } else {
                        level = (int) mod;
                    }
                    starImageLayout.foregroundImage.setImageLevel(level);
                    starImageLayout.backgroundImage.setImageLevel(10000 - level);
                } else {
                    // Stars below the ceiling are filled fully; levels run from 0 to 10000.
                    starImageLayout.foregroundImage.setImageLevel(10000);
                    starImageLayout.backgroundImage.setImageLevel(0);
                }
                // True only for a whole rating, such as index 3 with rating 3.0; with 2.5, no star
                // animates.
                if (index == rating) {
                    Animation scaleUpAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.scale_up);
                    Animation scaleDownAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.scale_down);
                    starImageLayout.startAnimation(scaleUpAnimation);
                    starImageLayout.startAnimation(scaleDownAnimation);
                }
                break;
            }
            case 1: {
                com.willy.ratingbar.b star = (com.willy.ratingbar.b) starView;
                if (index == ceilingRating) {
                    // The partial fill is passed to the view's b method with the raw rating.
                    star.b(rating);
                } else {
                    star.c.setImageLevel(10000);
                    star.i.setImageLevel(0);
                }

                if (index == rating) {
                    Animation rotation = AnimationUtils.loadAnimation(ratingBar.getContext(),
                            com.willy.ratingbar.R.anim.rotation);
                    star.startAnimation(rotation);
                }
                break;
            }
            default: {
                // Same fill as mode 1; only the animation differs.
                com.willy.ratingbar.b star = (com.willy.ratingbar.b) starView;
                if (index == ceilingRating) {
                    star.b(rating);
                } else {
                    star.c.setImageLevel(10000);
                    star.i.setImageLevel(0);
                }

                if (index == rating) {
                    Animation scaleUpAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(),
                            com.willy.ratingbar.R.anim.scale_up);
                    Animation scaleDownAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(),
                            com.willy.ratingbar.R.anim.scale_down);
                    star.startAnimation(scaleUpAnimation);
                    star.startAnimation(scaleDownAnimation);
                }
                break;
            }
        }
    }
}
