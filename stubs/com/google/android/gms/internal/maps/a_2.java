// Stand-in for play-services-maps internals (obfuscated)
package com.google.android.gms.internal.maps;

public class a_2 implements c_2 {
    public a_2(android.os.IBinder remote, String descriptor, int kind) {}
}
