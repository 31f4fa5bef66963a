// Stand-in for XXPermissions' callback notifier (R8-renamed)
package p3;

public class PermissionNotifier {
    public static void notifyGranted(java.util.ArrayList<?> permissions, boolean allGranted, r5.PermissionCallback callback) {}
    public static void notifyDenied(java.util.ArrayList<?> permissions, boolean doNotAskAgain, r5.PermissionCallback callback) {}
}
