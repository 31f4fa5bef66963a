// Stand-in for play-services-auth's GoogleSignInOptions (constructor hidden in the SDK)
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final android.os.Parcelable.Creator CREATOR = null;
    public GoogleSignInOptions(int p0, java.util.List p1, android.accounts.Account p2, boolean p3, boolean p4, boolean p5, String p6, String p7, java.util.Map p8, String p9) {}
}
