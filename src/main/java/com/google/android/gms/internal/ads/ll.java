/*
 * Connects two callbacks to the held pr. q opens an ad overlay from the parcel held in the pr's c
 * field. zza passes an event to that object's a method.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.bridge.AdOverlayLauncher;
import adservices.AdsGlobals;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class ll implements rr, x30 {
    public final pr c;

    public ll(pr holder) {
        this.c = holder;
    }

    @Override
    public void q(boolean flag, Context context, u00 callback) {
        try {
            AdOverlayLauncher launcher = AdsGlobals.instance.adOverlayLauncher;
            // Any Exception thrown while launching is swallowed, so q returns normally.
            AdOverlayLauncher.launch(context, (AdOverlayInfoParcel) this.c.c.get(), true);
        } catch (Exception e) {
        }

    }

    @Override
    public void zza(Object event) {
        // Throws ClassCastException if the event is not a cl.
        c.a((cl) event);
    }
}
