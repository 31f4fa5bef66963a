// Stand-in for XXPermissions' AndroidManifestInfo.ActivityInfo: one <activity> entry.
package permissions;

public final class ActivityEntry {
    public boolean supportsPictureInPicture;
}
