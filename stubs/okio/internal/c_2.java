// Stand-in for okio's internal Path builder under its R8 name
package okio.internal;

public class c_2 {
    public static t7.Resource d(t7.TextBuffer p0, boolean p1) { return null; }
}
