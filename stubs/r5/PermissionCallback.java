// Stand-in for XXPermissions' callback and interceptor interfaces (R8-renamed)
package r5;

public interface PermissionCallback {
}
