// Stand-in for Google Mobile Ads' logging and intent utilities (R8-renamed)
package z1;

public class DebugLog {
    public static void log(String message) {}
}
