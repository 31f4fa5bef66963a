// Stand-in for Google Mobile Ads SDK internals (obfuscated)
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public class zzfhb {
    public android.content.Context c;
    public String d0;
}
