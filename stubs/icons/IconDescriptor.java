// Stand-in for play-services-maps' BitmapDescriptor (R8-renamed)
package icons;

public class IconDescriptor {
    public IconDescriptor(remote.RemoteObject remoteObject) {}
}
