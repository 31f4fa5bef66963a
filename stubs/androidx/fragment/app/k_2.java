// Stand-in for R8-merged helpers that sit in androidx.fragment.app
package androidx.fragment.app;

public class k_2 {
    public static void y(StringBuilder sb, String a, String b, String c, String d) { sb.append(a).append(b).append(c).append(d); }
}
