// Stand-in for Google Mobile Ads' logging and fragment config (R8-renamed)
package adsutil;

public class AdsLog {
    public static void error(String p0, Throwable p1) {}
    public static void warn(String p0) {}
}
