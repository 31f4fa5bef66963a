// Stand-in for okio ResourceFileSystem root path under its R8 name
package okio.internal;

public class g_2 {
    public static okio.Path e;
}
