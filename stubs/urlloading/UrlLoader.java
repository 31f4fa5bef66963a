// Stand-in for Glide URL model loader (R8-renamed)
package urlloading;

public class UrlLoader implements loading.Loader {
    public UrlLoader(Object modelCache) {}
}
