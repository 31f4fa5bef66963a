// Stand-in for Google Mobile Ads' logging and intent utilities (R8-renamed)
package z1;

public class IntentUtils {
    public static int openUri(android.content.Context context, android.net.Uri uri) { return 0; }
    public static void prepareIntent(android.content.Context context, android.content.Intent intent) {}
    public static void startActivity(android.content.Context context, android.content.Intent intent) {}
}
