// Stand-in for XXPermissions' callback notifier (R8-renamed)
package p3;

public class PermissionDialog {
    public static void notifyGranted(java.util.ArrayList<?> p0, boolean p1, r5.PermissionCallback p2) {}
    public static void notifyDenied(java.util.ArrayList<?> p0, boolean p1, r5.PermissionCallback p2) {}
}
