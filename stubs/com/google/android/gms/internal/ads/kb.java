// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class kb extends android.os.Binder implements android.os.IInterface {
    public kb(android.os.IBinder remote, String descriptor, int kind) {}
    public android.os.IBinder asBinder() { return this; }
}
