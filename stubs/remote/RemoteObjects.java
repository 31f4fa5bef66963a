// Stand-in for Google Play services' IObjectWrapper and ObjectWrapper (R8-renamed)
package remote;

public class RemoteObjects {
    public static RemoteObject fromBinder(android.os.IBinder binder) { return null; }
    /**
     * Always null here; ObjectWrapper.unwrap returns the wrapped object.
     */
    public static Object unwrap(RemoteObject remoteObject) { return null; }
}
