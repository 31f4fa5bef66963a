// Stand-in for Google Play services Preconditions (R8-renamed)
package checks;

public class Checks {
    public static <T> T checkNotNull(T ref) { if (ref == null) throw new NullPointerException(); return ref; }
}
