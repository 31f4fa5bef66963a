/*
 * Callback, set through AdLoader, that is told when ad metadata changes.
 */
package app.ads;

public interface AdMetadataListener {

    public void onAdMetadataChanged();

}
