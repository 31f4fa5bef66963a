// Stand-in for Google Mobile Ads' debug log (R8-renamed)
package adslog;

public class DebugLog {
    public static void log(String message) {}
}
