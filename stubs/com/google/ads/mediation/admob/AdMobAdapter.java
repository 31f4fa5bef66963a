// Stand-in for Google Mobile Ads' AdMob mediation adapter class (named only for its class name)
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
