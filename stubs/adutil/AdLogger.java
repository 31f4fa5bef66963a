// Stand-in for Google Mobile Ads' executors and logger (R8-renamed)
package adutil;

public class AdLogger {
    public static void log(String message) {}
}
