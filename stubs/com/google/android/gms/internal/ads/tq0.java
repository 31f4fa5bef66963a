// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

public class tq0 extends Exception {
    public tq0(int code, Throwable cause) { super(cause); }
}
