/*
 * The constructor builds every star from the styled attributes. setRating clamps and stores a
 * value, fillRatingBar turns it into clip levels for each star, and touch events map an x position
 * to a rating through ratingAt. previousRating, kept by recordRatingChange and by each tap, lets a
 * second tap on the same value fall back to the minimum. Saved state carries only the rating
 * across recreation.
 */
package com.zenvivel.rateus.ratingBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zenvivel.rateus.R;

import java.util.ArrayList;

/**
 * A row of stars (srb_* attributes). Each star shows a filled image over an empty one, clipped by
 * image level; a tap or a drag sets the rating in steps of srb_stepSize.
 */
public class BaseRatingBar extends LinearLayout {
    public ArrayList<StarImageLayout> starViews = new ArrayList<>();
    private int numStars;
    private float minimumStars;
    /**
     * Starts at -1 so the constructor's first setRating, with any value other than -1, is not
     * skipped as unchanged and the stars get their levels.
     */
    private float rating = -1;
    private float stepSize;
    private float previousRating;
    private boolean isIndicator;
    private boolean clickable;
    private boolean scrollable;
    private boolean clearRatingEnabled;
    private RatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        // At least one star, even when the attribute is 0 or negative.
        numStars = Math.max(1, a.getInt(R.styleable.BaseRatingBar_srb_numStars, 5));
        minimumStars = a.getFloat(R.styleable.BaseRatingBar_srb_minimumStars, 0);
        stepSize = a.getFloat(R.styleable.BaseRatingBar_srb_stepSize, 1f);
        int starWidth = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starWidth, LayoutParams.WRAP_CONTENT);
        int starHeight = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starHeight, LayoutParams.WRAP_CONTENT);
        int starPadding = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, 0);
        isIndicator = a.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, false);
        clickable = a.getBoolean(R.styleable.BaseRatingBar_srb_clickable, true);
        scrollable = a.getBoolean(R.styleable.BaseRatingBar_srb_scrollable, true);
        clearRatingEnabled = a.getBoolean(R.styleable.BaseRatingBar_srb_clearRatingEnabled, true);
        Drawable empty = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableEmpty);
        Drawable filled = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableFilled);
        float initial = a.getFloat(R.styleable.BaseRatingBar_srb_rating, 0);
        a.recycle();
        if (empty == null) empty = ContextCompat.getDrawable(context, R.drawable.ic_star_rate_empty);
        if (filled == null) filled = ContextCompat.getDrawable(context, R.drawable.ic_star_rate_full);

        // Indices run from 1; the tag holds this 1-based index, and fillRatingBar reads it from
        // there.
        for (int i = 1; i <= numStars; i++) {
            StarImageLayout star = new StarImageLayout(context);
            star.starIndex = i;
            star.starCount = numStars;
            star.setTag(i);
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            // The empty image is clipped from the end and the filled one from the start, so at
            // level 5000 the filled half shows on the left and the empty half on the right.
            star.backgroundImage = starImage(context, empty, Gravity.END, starWidth, starHeight);
            star.foregroundImage = starImage(context, filled, Gravity.START, starWidth, starHeight);
            star.addView(star.backgroundImage);
            star.addView(star.foregroundImage);
            starViews.add(star);
            addView(star);
        }
        // Runs after all stars exist because fillRatingBar walks starViews; no listener is set
        // yet, so nothing is told.
        setRating(initial);
    }

    private static ImageView starImage(Context context, Drawable drawable, int gravity, int width, int height) {
        ImageView image = new ImageView(context);
        if (drawable != null) {
            // A Drawable holds a single callback, so each ClipDrawable wraps its own copy made
            // from the constant state; without one, the same instance is shared.
            Drawable own = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
            image.setImageDrawable(new ClipDrawable(own, gravity, ClipDrawable.HORIZONTAL));
        }
        image.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(width, height));
        return image;
    }

    public void setOnRatingChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    /** Clamps the rating to srb_minimumStars..srb_numStars, shows it and tells the listener. */
    public void setRating(float value) {
        // Example with 5 stars and minimum 1: 7 becomes 5 and 0.5 becomes 1.
        value = Math.max(minimumStars, Math.min(numStars, value));
        // An unchanged value returns early, so a drag within one step does not call the listener
        // again.
        if (value == rating) return;
        rating = value;
        fillRatingBar(value);
        if (listener != null) listener.onRatingChange(value);
    }

    /** Keeps the current rating as the last one given; tapping that star again clears it. */
    public void recordRatingChange() {
        previousRating = rating;
    }

    /** Shows [rating]: whole stars full, the next one partly, the rest empty. */
    public void fillRatingBar(float rating) {
        for (StarImageLayout star : starViews) {
            int index = (int) star.getTag();
            int level;
            // Rating 2.5: stars 1 and 2 get 10000, star 3 (ceil 2.5) gets 5000, stars 4 and 5 get
            // 0; at 3.0 star 3 is caught by the first test.
            if (index <= (int) rating) level = 10000;
            else if (index == (int) Math.ceil(rating)) level = (int) ((rating % 1) * 10000);
            else level = 0;
            star.foregroundImage.setImageLevel(level);
            // The empty image gets the complement, so it shows only on the part the filled image
            // leaves.
            star.backgroundImage.setImageLevel(10000 - level);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to the parent when the bar is an indicator or
        // disabled.
        if (isIndicator || !isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event is needed for the later move and up events to arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollable) setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                if (clickable) {
                    float tapped = ratingAt(event.getX());
                    // With clearing enabled, tapping the same value as the last tap resets the
                    // rating to minimumStars.
                    setRating(clearRatingEnabled && tapped == previousRating ? minimumStars : tapped);
                    // Stores the clamped rating, so the next tap compares against what is shown.
                    previousRating = rating;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float ratingAt(float x) {
        for (StarImageLayout star : starViews) {
            if (x < star.getRight()) {
                // The fraction of the star left of x; a zero-width star counts as fully covered.
                float part = star.getWidth() == 0 ? 1f : Math.max(0f, (x - star.getLeft()) / star.getWidth());
                // Rounds up to the next step: with step 0.5, a star at 200 of width 100 and x 220
                // gives part 0.2, then 0.5, so rating 2.5; x 260 gives 1.0, so 3.0.
                float steps = (float) Math.ceil(part / stepSize) * stepSize;
                // At least one step (x left of the first star gives stepSize) and at most the
                // whole star.
                return star.starIndex - 1 + Math.min(1f, Math.max(stepSize, steps));
            }
        }
        // x past the last star's right edge selects all stars.
        return numStars;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the rating is saved beyond the superclass state.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.rating = rating;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State not saved by this class goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        // Restoring goes through setRating, so the value is clamped again and the listener, if
        // set, is called.
        setRating(((SavedState) state).rating);
    }
}
