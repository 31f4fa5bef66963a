// Stand-in for XXPermissions' PermissionFragment: asks the system for the permissions and reports the outcome.
package permissions;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import interceptor.RequestInterceptor;

public final class PermissionRequester {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public static void start(Activity activity, ArrayList<String> permissions, RequestInterceptor interceptor,
                             PermissionCallback callback) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The cast makes this stub work only from a ComponentActivity, while XXPermissions
        // attaches its request fragment to any Activity.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions#" + NEXT_KEY.getAndIncrement(), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    ArrayList<String> granted = new ArrayList<>();
                    ArrayList<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        boolean ok = Boolean.TRUE.equals(result.get(permission)) || PermissionChecker.isGranted(activity, permission);
                        (ok ? granted : denied).add(permission);
                    }
                    if (!granted.isEmpty()) {
                        interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
                    }
                    if (!denied.isEmpty()) {
                        interceptor.deniedPermissionRequest(activity, permissions, denied, callback);
                    }
                });
        // Special permissions go through the same runtime dialog here, while XXPermissions opens
        // each one's settings page and checks it again on return.
        launcher[0].launch(permissions.toArray(new String[0]));
    }
}
