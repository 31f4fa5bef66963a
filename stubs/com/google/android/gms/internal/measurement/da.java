// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class da implements ea {
    public static da a, b, c;
    public Object a() { return null; }
}
