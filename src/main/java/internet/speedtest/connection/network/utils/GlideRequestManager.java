package internet.speedtest.connection.network.utils;

import android.content.Context;

/**
 * Request manager that creates the typed builder and makes sure stored options are the typed
 * options class.
 */
public final class GlideRequestManager extends com.bumptech.glide.s_2 {

    public GlideRequestManager(com.bumptech.glide.b glide, y.h_2 lifecycle,
                               y.o_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public final com.bumptech.glide.p_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final com.bumptech.glide.p_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final com.bumptech.glide.p_2 j(Class resourceClass) {
        // Every builder gets this manager's glide instance, this manager itself and the stored
        // context.
        return new GlideRequestBuilder(this.c, this, resourceClass, i);
    }

    @Override
    public final void q(b0.f_2 options) {
        // Options that are not already the typed class are copied into a new instance so later
        // casts succeed.
        if (options instanceof GlideRequestOptions) {
            super.q(options);
        } else {
            super.q(new GlideRequestOptions().applyOptions(options));
        }
    }
}
