// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (obfuscated p1.k_2).
package p1;

import com.google.android.gms.internal.ads.cf;

public interface k_2 {
    void a(cf reward);
}
