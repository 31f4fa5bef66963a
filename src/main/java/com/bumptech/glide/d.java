package com.bumptech.glide;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;

import internet.speedtest.connection.network.ui.result.ResultActivity;

/**
 * The app's own helpers under this name (not a Glide class: Glide 4.16 has no com.bumptech.glide.d).
 */
public abstract class d {

    /**
     * The Intent that opens the result screen for the stored test uuid; isHistory marks a record
     * opened from the history list rather than a test just finished.
     */
    public static Intent i(Activity activity, UUID uuid, boolean isHistory) {
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("uuid", uuid.toString());
        intent.putExtra("isHistory", isHistory);
        return intent;
    }
}
