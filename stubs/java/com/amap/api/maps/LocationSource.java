// Stand-in for Gaode's com.amap.api.maps.LocationSource (a source of positions for the map).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    /** The map turns its location layer on and hands the listener that takes the positions. */
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
