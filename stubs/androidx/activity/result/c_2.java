// Stand-in for R8-merged Kotlin string-concatenation helpers that sit in androidx.activity.result
package androidx.activity.result;

public class c_2 {
    public static String m(String a, String b, String c) { return a + b + c; }
    public static String p(StringBuilder sb, int i, String s) { return sb.append(i).append(s).toString(); }
    public static String r(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
    public static String C(String a, String b) { return a + b; }
    public static String h(int i, String s) { return s + i; }
}
