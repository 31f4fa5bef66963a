// Stand-in for Google Mobile Ads' AdRequest (p1.e), under the name adrequest.LoadRequest the app uses.
package adrequest;

public final class LoadRequest extends p1.e {
    public LoadRequest(Object builder) {
        super(builder);
    }
}
