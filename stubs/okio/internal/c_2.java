// Stand-in for okio's internal Path builder under its R8 name
package okio.internal;

public class c_2 {
    public static okio.Path d(okio.Buffer buffer, boolean normalize) { return null; }
}
