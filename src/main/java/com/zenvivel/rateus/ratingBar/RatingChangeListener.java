package com.zenvivel.rateus.ratingBar;

public interface RatingChangeListener {
}
