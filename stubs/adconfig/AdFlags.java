// Stand-in for Google Mobile Ads' flag values (R8-renamed)
package adconfig;

public class AdFlags {
    public static AdFlags instance = new AdFlags();
    public java.util.Map<Object, Object> values = new java.util.HashMap<>();
}
