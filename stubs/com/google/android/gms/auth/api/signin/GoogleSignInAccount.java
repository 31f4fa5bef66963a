// Stand-in for play-services-auth's GoogleSignInAccount (constructor hidden in the SDK)
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public GoogleSignInAccount(int p0, String p1, String p2, String p3, String p4, android.net.Uri p5, String p6, long p7, String p8, java.util.List p9, String p10, String p11) {}
}
