// Stand-in for Google Play services' IObjectWrapper and ObjectWrapper (R8-renamed)
package remote;

public interface RemoteObject {
}
