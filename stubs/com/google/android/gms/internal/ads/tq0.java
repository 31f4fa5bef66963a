// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public class tq0 extends Exception {
    public tq0(int code, Throwable cause) { super(cause); }
}
