/*
 * Abstract StatusCallback base that defines STATUS_OK as 0 and builds its a_2 parent with null and
 * 0.
 */
package app.location.status;

public abstract class StatusCallbackAdapter extends com.google.android.gms.internal.location.a_2 implements StatusCallback {
    public static final int STATUS_OK = 0;

    protected StatusCallbackAdapter() {
        super(null, 0);
    }
}
