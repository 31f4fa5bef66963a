/*
 * RequestOptions subclass that keeps option chains in its own type: each override calls the
 * superclass and casts the result to this class, except lock, which returns this, and downsample,
 * which stores its value through set. applyOptions gives GlideRequestManager a way to copy other
 * options into a fresh instance with the narrower return type.
 */
package internet.speedtest.connection.network.utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
    @Override
    public final RequestOptions apply(BaseRequestOptions other) {
        // Copies the values set on other into these options; the cast assumes the superclass
        // returns this same object or another instance of this class.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public final RequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final RequestOptions clone() {
        // Same rule as the builder: the cast holds only while the copy keeps this runtime class.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        // Stores the downsample strategy as an option value instead of calling super.downsample.
        return (GlideRequestOptions) set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final RequestOptions lock() {
        // Locks this instance and returns it rather than a copy.
        super.lock();
        return this;
    }

    @Override
    public final RequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final RequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final RequestOptions override(int overrideWidth, int overrideHeight) {
        // Takes the target width and height in pixels.
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final RequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final RequestOptions set(Option option, Object value) {
        // Every option value, including the downsample strategy, passes through here.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final RequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    public final RequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final RequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    public final GlideRequestOptions applyOptions(BaseRequestOptions options) {
        // Same merge as apply but with the return type narrowed to GlideRequestOptions, so
        // GlideRequestManager can store it without its own cast.
        return (GlideRequestOptions) super.apply(options);
    }
}
