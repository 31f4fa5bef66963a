// Stand-in for Google Mobile Ads' logging and intent utilities (R8-renamed)
package z1;

public class IntentUtils {
    public static int openUri(android.content.Context p0, android.net.Uri p1) { return 0; }
    public static void prepareIntent(android.content.Context p0, android.content.Intent p1) {}
    public static void startActivity(android.content.Context p0, android.content.Intent p1) {}
}
