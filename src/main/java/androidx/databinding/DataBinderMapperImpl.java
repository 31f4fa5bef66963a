package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's own mapper is merged, so only the app's layouts resolve to bindings.
        addMapper(new internet.speedtest.connection.network.DataBinderMapperImpl());
    }
}
