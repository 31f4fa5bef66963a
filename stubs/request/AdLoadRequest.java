// Stand-in for Google Mobile Ads' AdRequest (p1.e), under the name request.AdLoadRequest the app uses.
package request;

public final class AdLoadRequest extends p1.e {
    public AdLoadRequest(Object builder) {
        super(builder);
    }
}
