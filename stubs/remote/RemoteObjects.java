// Stand-in for Google Play services' IObjectWrapper and ObjectWrapper (R8-renamed)
package remote;

public class RemoteObjects {
    public static RemoteObject fromBinder(android.os.IBinder p0) { return null; }
    public static Object unwrap(RemoteObject p0) { return null; }
}
