package results;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment;

/**
 * Receives a screen's result; kind 13 is the result screen returning to the speed screen, whose
 * "test again" (isAgain) starts a new test.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Kinds other than 13 are ignored.
        switch (kind) {
            case 13: {
                Intent data = result.getData();
                // A result without an intent, or without isAgain set to true, starts no new test.
                if (data != null && data.getBooleanExtra("isAgain", false)) {
                    ((SpeedFragment) owner).startConnecting();
                }
                break;
            }
        }
    }
}
