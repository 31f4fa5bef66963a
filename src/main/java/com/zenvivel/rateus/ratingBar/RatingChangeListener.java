/*
 * Callback that receives a rating value as a float.
 */
package com.zenvivel.rateus.ratingBar;

public interface RatingChangeListener {
    void onRatingChange(float rating);
}
