package internet.speedtest.connection.network.utils;

/**
 * Request options subclass whose overrides return this same type so chained calls keep it.
 */
public final class GlideRequestOptions extends b0.f_2 {
    @Override
    public final b0.a_2 a(b0.a_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public final b0.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final b0.a_2 c_3() {
        return (GlideRequestOptions) super.c_3();
    }

    @Override
    public final Object clone() {
        // clone delegates to c_3, just as c_3 itself does.
        return (GlideRequestOptions) super.c_3();
    }

    @Override
    public final b0.a_2 e(Class resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public final b0.a_2 f(l.o_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final b0.a_2 g(s.n_2 downsampleStrategy) {
        // Stores the downsample strategy as an option value instead of calling super.g.
        return (GlideRequestOptions) s(s.n_2.g, downsampleStrategy);
    }

    @Override
    public final b0.a_2 k() {
        // Sets q0 directly and returns the same instance rather than a copy.
        q0 = true;
        return this;
    }

    @Override
    public final b0.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final b0.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final b0.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final b0.a_2 p(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.p(overrideWidth, overrideHeight);
    }

    @Override
    public final b0.a_2 q(com.bumptech.glide.g_2 priority) {
        return (GlideRequestOptions) super.q(priority);
    }

    @Override
    public final b0.a_2 s(j.j_2 option, Object value) {
        return (GlideRequestOptions) super.s(option, value);
    }

    @Override
    public final b0.a_2 t(e0.b signature) {
        return (GlideRequestOptions) super.t(signature);
    }

    @Override
    public final b0.a_2 u() {
        return (GlideRequestOptions) super.u();
    }

    @Override
    public final b0.a_2 x() {
        return (GlideRequestOptions) super.x();
    }

    /**
     * Merges the given options into this instance and returns it already typed.
     */
    public final GlideRequestOptions applyOptions(b0.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }
}
