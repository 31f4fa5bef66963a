// Stand-in for Google Mobile Ads client parcel (zze)
package com.google.android.gms.ads.internal.client;

public class zze {
}
