// Stand-in for XXPermissions' AndroidVersion and manifest registration check.
package permissions;

import android.os.Build;

import java.util.List;

public final class PermissionManifest {
    public static boolean isAndroid8OrAbove() { return Build.VERSION.SDK_INT >= 26; }
    public static boolean isAndroid10OrAbove() { return Build.VERSION.SDK_INT >= 29; }
    public static boolean isAndroid11OrAbove() { return Build.VERSION.SDK_INT >= 30; }
    public static boolean isAndroid12OrAbove() { return Build.VERSION.SDK_INT >= 31; }
    public static boolean isAndroid13OrAbove() { return Build.VERSION.SDK_INT >= 33; }

    // the permission must be registered, and not capped below maxSdkVersion
    public static void checkRegistered(int maxSdkVersion, String permission, List<PermissionEntry> registered) {
        for (PermissionEntry entry : registered) {
            if (!PermissionUtils.equalsPermission(entry.name, permission)) continue;
            if (entry.maxSdkVersion < maxSdkVersion) {
                throw new IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\"" + permission
                        + "\" android:maxSdkVersion=\"" + entry.maxSdkVersion + "\" /> does not meet the requirements, "
                        + (maxSdkVersion != Integer.MAX_VALUE ? "the minimum requirement for maxSdkVersion is " + maxSdkVersion
                        : "please delete the android:maxSdkVersion=\"" + entry.maxSdkVersion + "\" attribute"));
            }
            return;
        }
        throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"" + permission + "\" />");
    }
}
