// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated p1.s_2): a dismissed, c failed to show, e shown.
package p1;

import com.google.android.gms.internal.ads.ue0;

public abstract class s_2 {
    public void a() {
    }

    public void c(ue0 error) {
    }

    public void e() {
    }
}
