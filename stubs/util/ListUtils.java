// Stand-in for a varargs-to-list helper (R8-renamed)
package util;

public class ListUtils {
    public static <T> java.util.List<T> toList(T... items) { return java.util.Arrays.asList(items); }
}
