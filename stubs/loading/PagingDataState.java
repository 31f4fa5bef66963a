// Stand-in for Glide model-loader internals (R8-renamed)
package loading;

public class PagingDataState {
    public PagingDataState(long p0, int p1) {}
}
