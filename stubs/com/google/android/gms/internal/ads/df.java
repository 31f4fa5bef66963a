// Stand-in for Google Mobile Ads SDK's carrier-type enum (obfuscated)
package com.google.android.gms.internal.ads;

public enum df {
    ENUM_UNKNOWN;
}
