// Stand-in for Google Play services location internals (obfuscated)
package com.google.android.gms.internal.location;

public class a_2 extends android.os.Binder {
    public a_2(Object p0, int p1) {}
}
