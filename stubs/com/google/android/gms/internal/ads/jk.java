// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface jk {
    void p(String p0, Map p1);
}
