// Stand-in for play-services-auth's GoogleSignInOptions (constructor hidden in the SDK)
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Null here; the real class has a working Parcelable creator.
     */
    public static final android.os.Parcelable.Creator CREATOR = null;
    public GoogleSignInOptions(int versionCode, java.util.List scopes, android.accounts.Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, java.util.Map extensions, String logSessionId) {}
}
