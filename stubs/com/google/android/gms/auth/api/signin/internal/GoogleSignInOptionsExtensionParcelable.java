// Stand-in for play-services-auth's GoogleSignInOptionsExtensionParcelable (field renamed by R8)
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
    /**
     * Null here, unlike the real class's parcel creator.
     */
    public static final android.os.Parcelable.Creator CREATOR = null;
    public int i;
}
