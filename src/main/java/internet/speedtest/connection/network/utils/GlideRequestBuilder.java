/*
 * Subclass of Glide's RequestBuilder whose overrides call the superclass and cast the result back
 * to this class, so chained builder calls keep this type; a cast fails with ClassCastException if
 * the superclass ever returns a builder of another class. GlideRequestManager.as creates these
 * builders. lock returns this without a cast, getDownloadOnlyRequest is passed through uncast, and
 * downsample goes through this class's set instead of the superclass method.
 */
package internet.speedtest.connection.network.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideRequestBuilder extends RequestBuilder {

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder clone() {
        // The cast on the clone holds only while the copy keeps this runtime class.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder load(String string) {
        // The String overload and the Object overload below both end in the superclass load and
        // the same cast.
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public final RequestBuilder load(Object resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through this class's own set, so it
        // takes the same casting path as any other option.
        return (GlideRequestBuilder) set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Locks this builder and returns it without making a copy.
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        // The common path for option values, including the one that downsample stores.
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public final BaseRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public final RequestBuilder getDownloadOnlyRequest() {
        // Glide builds the download-only request as a plain File builder, not as this class.
        return super.getDownloadOnlyRequest();
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        // Merges the given options into this builder and returns the result as this class.
        return (GlideRequestBuilder) super.apply(options);
    }
}
