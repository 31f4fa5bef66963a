// Stand-in for Glide model-loader internals (R8-renamed)
package loading;

public interface LoaderFactory {
    Loader createRequest(LoaderRegistry registry);
}
