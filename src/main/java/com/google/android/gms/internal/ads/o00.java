/*
 * Wraps an app rating event in an n00 tagged 0 and hands it to h91's q1; the event goes out over
 * the set given to the constructor.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class o00 extends h91 implements p00 {
    @Override
    public final void S(zze appRatingEvent) {
        q1(new n00(0, appRatingEvent));
    }

    public o00(Set set) {
        super(set);
    }
}
