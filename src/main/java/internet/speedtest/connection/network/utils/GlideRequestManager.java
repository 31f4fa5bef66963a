/*
 * Glide request manager that makes every typed builder a GlideRequestBuilder and every stored
 * option set a GlideRequestOptions.
 */
package internet.speedtest.connection.network.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final RequestBuilder asDrawable() {
        // Relies on the superclass producing the drawable builder through the overridden as, which
        // is what lets this cast succeed.
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Builds the subclass directly with this manager's glide and context instead of using the
        // superclass builder.
        return new GlideRequestBuilder(this.glide, this, resourceClass, context);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Options of any other class are copied into a new GlideRequestOptions first, so the
            // stored options are always this subclass.
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }
}
