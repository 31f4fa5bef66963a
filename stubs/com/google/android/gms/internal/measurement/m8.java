// Stand-in for Firebase measurement flag holders (obfuscated)
package com.google.android.gms.internal.measurement;

public class m8 implements j8 {
    public static m8 b;
    public Object a() { return null; }
}
