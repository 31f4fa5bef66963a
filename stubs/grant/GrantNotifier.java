// Stand-in for XXPermissions' callback dispatch of a granted request.
package grant;

import java.util.ArrayList;

import permissions.PermissionCallback;

public final class GrantNotifier {
    public static void notifyGranted(ArrayList<String> permissions, boolean allGranted, PermissionCallback callback) {
        if (callback != null) callback.onGranted(permissions, allGranted);
    }
}
