// Stand-in for Google Play services location's status callback interface (R8-renamed into the app)
package app.location.status;

public interface StatusCallback {
}
