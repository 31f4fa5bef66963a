// Stand-in for Google Mobile Ads client parcels (obfuscated)
package com.google.android.gms.ads.internal.client;

public class zzw {
}
