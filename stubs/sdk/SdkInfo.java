// Stand-in for XXPermissions' AndroidManifestInfo.UsesSdkInfo: the manifest's <uses-sdk>.
package sdk;

public final class SdkInfo {
    public int minSdkVersion;
}
