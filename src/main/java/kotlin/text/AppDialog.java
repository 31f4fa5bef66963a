package kotlin.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import internet.speedtest.connection.network.R;

/**
 * The one app dialog shown at a time (confirm, share, wait); whoever dismisses it clears dialog.
 */
public final class AppDialog {
    public static AlertDialog dialog;

    private AppDialog() {
    }

    /** Shows the held dialog. */
    public static void show() {
        // dialog must already be set; calling this while it is null throws NullPointerException.
        dialog.show();
    }

    /** Shows a wait dialog with the given text, unless a dialog is already showing. */
    public static void showWait(Activity activity, String text) {
        // Only one dialog at a time. A wait request made while any dialog is showing is dropped,
        // not queued.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_msg_wait_layout, (ViewGroup) null, false);
        ((TextView) view.findViewById(R.id.dialog_msg)).setText(text);
        // Not cancelable, so back presses and outside taps leave it open; only an explicit dismiss
        // closes it.
        dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle).setView(view).setCancelable(false).create();
        show();
    }
}
