// Stand-in for Google Mobile Ads SDK debug-logging state and logger (R8-renamed)
package ads;

public class AdDebugState {
    public static final Object lock = new Object();
    public static boolean debugLoggingEnabled;
}
