package androidx.activity.result;

/**
 * String-building helpers shared by the app's classes.
 */
public final class c_2 {
    public static String h(int value, String prefix) {
        return prefix + value;
    }

    public static String p(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
