// Stand-in for Google Mobile Ads' logging utility (R8-renamed)
package a2;

public class LogUtils {
    public static void error(String message, Throwable error) {}
    public static void warn(String message) {}
}
