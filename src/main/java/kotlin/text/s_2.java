package kotlin.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import internet.speedtest.connection.network.R;

/**
 * The one app dialog shown at a time (confirm, share, wait); whoever dismisses it clears b_2.
 */
public final class s_2 {
    public static AlertDialog b_2;

    private s_2() {
    }

    /** Shows the dialog held in b_2. */
    public static void g() {
        b_2.show();
    }

    /** Shows a wait dialog with the given text, unless a dialog is already showing. */
    public static void k(Activity activity, String text) {
        if (b_2 != null && b_2.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_msg_wait_layout, (ViewGroup) null, false);
        ((TextView) view.findViewById(R.id.dialog_msg)).setText(text);
        b_2 = new AlertDialog.Builder(activity, R.style.MyDialogStyle).setView(view).setCancelable(false).create();
        g();
    }
}
