// Stand-in for Glide model-loader internals (R8-renamed)
package loading;

public class DataOpener {
    public DataOpener(int kind) {}
}
