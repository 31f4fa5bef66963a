// Stand-in for Google Mobile Ads SDK debug-logging state and logger (R8-renamed)
package ads;

public class AdLogger {
    public static void logException(String message, Exception error) {}
    public static void logMessage(String message) {}
}
