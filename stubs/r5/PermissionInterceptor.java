// Stand-in for XXPermissions' callback and interceptor interfaces (R8-renamed)
package r5;

public interface PermissionInterceptor {
    void handleGranted(android.app.Activity p0, java.util.ArrayList<?> p1, java.util.ArrayList<?> p2, boolean p3, PermissionCallback p4);
    void handleDenied(android.app.Activity p0, java.util.ArrayList<?> p1, java.util.ArrayList<?> p2, boolean p3, PermissionCallback p4);
}
