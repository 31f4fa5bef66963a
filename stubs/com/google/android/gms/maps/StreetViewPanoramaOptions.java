// Stand-in for play-services-maps' options parcels (hidden constructors, R8-renamed fields)
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.*;

public class StreetViewPanoramaOptions {
    public Boolean Y, Z, d0, e0, f0;
    public StreetViewSource g0;
    public StreetViewPanoramaCamera c;
    public LatLng x;
    public Integer y;
    public String i;
}
