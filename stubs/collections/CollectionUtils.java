// Stand-in for the permission SDK's collection helper that the history export calls.
package collections;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean contains(Collection<?> collection, Object value) {
        return collection != null && collection.contains(value);
    }
}
