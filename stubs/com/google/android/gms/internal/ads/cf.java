// Stand-in for Google Mobile Ads' RewardItem (obfuscated cf).
package com.google.android.gms.internal.ads;

public final class cf {
}
