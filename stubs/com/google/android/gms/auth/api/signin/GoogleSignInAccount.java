// Stand-in for play-services-auth's GoogleSignInAccount (constructor hidden in the SDK)
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /**
     * All arguments are dropped; the real account keeps them.
     */
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, android.net.Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, java.util.List grantedScopes, String givenName, String familyName) {}
}
