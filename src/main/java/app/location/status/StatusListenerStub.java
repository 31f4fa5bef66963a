/*
 * Binder-backed StatusListener whose constructor forwards the binder, descriptor and code
 * unchanged to the kb superclass and adds no state of its own.
 */
package app.location.status;

import android.os.IBinder;

import com.google.android.gms.internal.ads.kb;

public final class StatusListenerStub extends kb implements StatusListener {
    @Override
    public final void onStatusChanged() {
        throw null;
    }

    public StatusListenerStub(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
