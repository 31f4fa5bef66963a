// Stand-in for Google Mobile Ads' RewardedAd implementation (obfuscated hq): c.c holds its FullScreenContentCallback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public final class hq extends j2.a_2 {
    public static final class Callbacks {
        public p1.s_2 c;
    }

    public final Callbacks c = new Callbacks();

    @Override
    public void b(Activity activity, p1.k_2 listener) {
        MobileAds.showPlaceholder(activity, c.c, () -> listener.a(new cf()));
    }
}
