// Stand-in for XXPermissions' default IPermissionInterceptor: hands a request's outcome to the callback.
package interceptor;

import android.app.Activity;

import java.util.ArrayList;

import grant.GrantNotifier;
import permissions.PermissionCallback;

public class RequestInterceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    public void grantedPermissionRequest(Activity activity, ArrayList<String> all, ArrayList<String> granted,
                                         boolean allGranted, PermissionCallback callback) {
        GrantNotifier.notifyGranted(granted, allGranted, callback);
    }

    public void deniedPermissionRequest(Activity activity, ArrayList<String> all, ArrayList<String> denied,
                                        PermissionCallback callback) {
        if (callback != null) callback.onDenied(denied);
    }
}
