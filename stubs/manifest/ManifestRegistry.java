// Stand-in for XXPermissions' AndroidManifestInfo: what the permission checks read from the manifest.
package manifest;

import com.google.android.gms.internal.ads.d1_2;

import java.util.ArrayList;

import permissions.ActivityEntry;
import permissions.PermissionEntry;
import permissions.ServiceEntry;
import sdk.SdkInfo;

public final class ManifestRegistry {
    public d1_2 application;
    public final ArrayList<ActivityEntry> activities = new ArrayList<>();
    public final ArrayList<ServiceEntry> services = new ArrayList<>();
    public final ArrayList<PermissionEntry> permissions = new ArrayList<>();
    public SdkInfo usesSdk;
}
