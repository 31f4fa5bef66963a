// Stand-in for Google Mobile Ads' logging utility (R8-renamed)
package a2;

public class LogUtils {
    public static void error(String p0, Throwable p1) {}
    public static void warn(String p0) {}
}
