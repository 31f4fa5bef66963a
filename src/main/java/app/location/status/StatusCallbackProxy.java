/*
 * Binder-backed StatusCallback that passes its binder, descriptor and code unchanged to the kb
 * superclass.
 */
package app.location.status;

import android.os.IBinder;

import com.google.android.gms.internal.ads.kb;

public final class StatusCallbackProxy extends kb implements StatusCallback {
    public StatusCallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
