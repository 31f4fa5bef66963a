// Stand-in for Google Mobile Ads' AdError (obfuscated ue0).
package com.google.android.gms.internal.ads;

public class ue0 {
    public final int code;
    public final String message;

    public ue0(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
