// Stand-in for play-services-maps' options parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.*;

public class GoogleMapOptions {
    public int x, q0;
    public Boolean c, i, Y, Z, d0, e0, f0, g0, h0, i0, j0, n0;
    public CameraPosition y;
    public Float k0, l0;
    public LatLngBounds m0;
    public Integer o0;
    public String p0;
    public GoogleMapOptions(int p0) {}
}
