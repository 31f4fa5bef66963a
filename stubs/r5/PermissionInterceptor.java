// Stand-in for XXPermissions' callback and interceptor interfaces (R8-renamed)
package r5;

/**
 * Hooks called with the granted or denied permission lists.
 */
public interface PermissionInterceptor {
    void handleGranted(android.app.Activity activity, java.util.ArrayList<?> allPermissions, java.util.ArrayList<?> grantedPermissions, boolean allGranted, PermissionCallback callback);
    void handleDenied(android.app.Activity activity, java.util.ArrayList<?> allPermissions, java.util.ArrayList<?> deniedPermissions, boolean doNotAskAgain, PermissionCallback callback);
}
