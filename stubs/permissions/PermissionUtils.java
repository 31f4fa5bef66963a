// Stand-in for XXPermissions' PermissionUtils: list helpers, the main-thread handler and the manifest reader.
package permissions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.d1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import manifest.ManifestRegistry;
import sdk.SdkInfo;

public final class PermissionUtils {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static ArrayList<String> asArrayList(String... items) {
        ArrayList<String> list = new ArrayList<>();
        if (items != null) Collections.addAll(list, items);
        return list;
    }

    public static boolean containsPermission(List<String> permissions, String permission) {
        for (String p : permissions) if (equalsPermission(p, permission)) return true;
        return false;
    }

    public static boolean equalsAny(String permission, String[] permissions) {
        for (String p : permissions) if (equalsPermission(permission, p)) return true;
        return false;
    }

    public static boolean equalsPermission(String a, String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    // the app's manifest as the package manager reports it; null when the package cannot be read
    public static ManifestRegistry parseManifest(Context context) {
        // Built from PackageManager here, so each permission keeps maxSdkVersion Integer.MAX_VALUE
        // and activities stays empty, while XXPermissions parses AndroidManifest.xml and fills
        // both.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES);
            ManifestRegistry registry = new ManifestRegistry();
            if (info.requestedPermissions != null) {
                for (int i = 0; i < info.requestedPermissions.length; i++) {
                    PermissionEntry entry = new PermissionEntry();
                    entry.name = info.requestedPermissions[i];
                    entry.flags = info.requestedPermissionsFlags == null ? 0 : info.requestedPermissionsFlags[i];
                    registry.permissions.add(entry);
                }
            }
            if (info.services != null) {
                for (ServiceInfo service : info.services) {
                    ServiceEntry entry = new ServiceEntry();
                    entry.permission = service.permission;
                    registry.services.add(entry);
                }
            }
            registry.application = new d1_2();
            registry.application.i = Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().hasRequestedLegacyExternalStorage();
            registry.usesSdk = new SdkInfo();
            // Below API 24 the fixed 14 is used because ApplicationInfo.minSdkVersion exists only
            // from API 24, while XXPermissions reads uses-sdk from the manifest.
            registry.usesSdk.minSdkVersion = Build.VERSION.SDK_INT >= 24 ? context.getApplicationInfo().minSdkVersion : 14;
            return registry;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
