// Stand-in for play-services-maps internals (obfuscated)
package com.google.android.gms.internal.maps;

public class b {
    public static int i;
}
