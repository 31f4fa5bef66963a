// Stand-in for XXPermissions' AndroidManifestInfo.ServiceInfo: one <service> entry.
package permissions;

public final class ServiceEntry {
    public String permission;
}
