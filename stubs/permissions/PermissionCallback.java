// Stand-in for XXPermissions' OnPermissionCallback: the result of a permission request.
package permissions;

import java.util.ArrayList;

public interface PermissionCallback {
    void onGranted(ArrayList<String> permissions, boolean allGranted);

    void onDenied(ArrayList<String> permissions);
}
