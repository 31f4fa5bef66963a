// Stand-in for Google Mobile Ads' logging and fragment config (R8-renamed)
package adsutil;

public class AdsLog {
    public static void error(String message, Throwable error) {}
    public static void warn(String message) {}
}
