// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public class un0 {
    public un0(pb1 p0) {}
}
