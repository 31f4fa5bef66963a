// Stand-in for XXPermissions' AndroidManifestInfo.PermissionInfo: one <uses-permission> entry.
package permissions;

public final class PermissionEntry {
    // PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION
    public static final int FLAG_NEVER_FOR_LOCATION = 0x00010000;
    public String name;
    public int flags;
    public int maxSdkVersion = Integer.MAX_VALUE;
}
