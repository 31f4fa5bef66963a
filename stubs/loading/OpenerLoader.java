// Stand-in for Glide model-loader internals (R8-renamed)
package loading;

public class OpenerLoader implements Loader {
    public OpenerLoader(DataOpener opener, int kind) {}
}
