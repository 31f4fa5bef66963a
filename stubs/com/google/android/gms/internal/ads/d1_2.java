// Stand-in for Google Mobile Ads SDK internal (obfuscated), reused by the permission manifest reader for android:requestLegacyExternalStorage
package com.google.android.gms.internal.ads;

public class d1_2 {
    public boolean i;
}
