package internet.speedtest.connection.network.utils;

import android.content.Context;

/**
 * Request builder subclass whose overrides keep returning this type through chained calls.
 */
public final class GlideRequestBuilder extends com.bumptech.glide.p_2 {

    public GlideRequestBuilder(com.bumptech.glide.b glide, com.bumptech.glide.s_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final com.bumptech.glide.p_2 B_2() {
        return (GlideRequestBuilder) super.B_2();
    }

    @Override
    public final com.bumptech.glide.p_2 D() {
        // Loads a fixed bundled asset path regardless of any earlier model.
        return (GlideRequestBuilder) F("file:///android_asset/fireworks.gif");
    }

    @Override
    public final com.bumptech.glide.p_2 E(i.d resourceId) {
        return (GlideRequestBuilder) F(resourceId);
    }

    @Override
    public final b0.a_2 a(b0.a_2 other) {
        // The options overload a delegates to z_2, merging through the builder path.
        return (GlideRequestBuilder) super.z_2(other);
    }

    @Override
    public final b0.a_2 c_3() {
        return (GlideRequestBuilder) super.B_2();
    }

    @Override
    public final Object clone() {
        // clone and c_3 both delegate to B_2.
        return (GlideRequestBuilder) super.B_2();
    }

    @Override
    public final b0.a_2 e(Class resourceClass) {
        return (GlideRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final b0.a_2 f(l.o_2 strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final b0.a_2 g(s.n_2 downsampleStrategy) {
        return (GlideRequestBuilder) s(s.n_2.g, downsampleStrategy);
    }

    @Override
    public final b0.a_2 k() {
        // Sets q0 on this builder and returns it without making a copy.
        q0 = true;
        return this;
    }

    @Override
    public final b0.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final b0.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final b0.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final b0.a_2 p(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder) super.p(overrideWidth, overrideHeight);
    }

    @Override
    public final b0.a_2 q(com.bumptech.glide.g_2 priority) {
        return (GlideRequestBuilder) super.q(priority);
    }

    @Override
    public final b0.a_2 s(j.j_2 option, Object value) {
        return (GlideRequestBuilder) super.s(option, value);
    }

    @Override
    public final b0.a_2 t(e0.b transformation) {
        return (GlideRequestBuilder) super.t(transformation);
    }

    @Override
    public final b0.a_2 u() {
        return (GlideRequestBuilder) super.u();
    }

    @Override
    public final b0.a_2 x() {
        return (GlideRequestBuilder) super.x();
    }

    @Override
    public final com.bumptech.glide.p_2 y() {
        return (GlideRequestBuilder) super.y();
    }

    @Override
    public final com.bumptech.glide.p_2 z_2(b0.a_2 options) {
        return (GlideRequestBuilder) super.z_2(options);
    }
}
