// Stand-in for Google Play services Preconditions (R8-renamed)
package common;

public class Checks {
    public static <T> T checkNotNull(T ref) { if (ref == null) throw new NullPointerException(); return ref; }
    public static String checkNotEmpty(String s) { if (s == null || s.isEmpty()) throw new IllegalArgumentException("Given String is empty or null"); return s; }
}
