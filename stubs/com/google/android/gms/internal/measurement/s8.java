// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class s8 implements p8 {
    public static s8 c;
    public Object a() { return null; }
}
