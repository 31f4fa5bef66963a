// Stand-in for Google Mobile Ads' LoadAdError (obfuscated p1.h_2).
package p1;

import com.google.android.gms.internal.ads.ue0;

public final class h_2 extends ue0 {
    public h_2(int code, String message) {
        super(code, message);
    }
}
