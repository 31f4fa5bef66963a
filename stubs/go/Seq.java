// Stand-in for gomobile's go.Seq from the libv2ray AAR (not served): the core needs no Android context here.
package go;

import android.content.Context;

public final class Seq {
    public static void setContext(Context context) {
    }
}
