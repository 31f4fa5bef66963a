// Stand-in for Firebase measurement internals (obfuscated)
package com.google.android.gms.internal.measurement;

public class p_2 {
    public static p_2 e_2;
}
