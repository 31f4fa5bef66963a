// Stand-in for Google Play services Preconditions (R8-renamed)
package checks;

public class Preconditions {
    public static <T> T checkNotNull(T ref, Object message) { if (ref == null) throw new NullPointerException(String.valueOf(message)); return ref; }
    /**
     * Empty here; Play services throws IllegalStateException on the wrong thread.
     */
    public static void checkNotMainThread(String message) {}
    public static void checkBackgroundThread() {}
    public static void checkMainThread(String message) {}
}
