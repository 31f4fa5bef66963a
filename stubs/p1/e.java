// Stand-in for Google Mobile Ads' AdRequest (obfuscated p1.e), built from its builder (app.core.AppBridge kind 15).
package p1;

public class e {
    public final Object builder;

    public e(Object builder) {
        this.builder = builder;
    }
}
