// Stand-in for Gaode's com.amap.api.maps.AMap (the map controller behind a MapView).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.MyLocationStyle;

/**
 * Keeps what it is given. Turning the my-location layer on activates the location source with a
 * listener that keeps the latest position (where the blue dot would be); turning it off
 * deactivates the source.
 */
public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private OnMapClickListener onMapClickListener;
    private boolean myLocationEnabled;
    private Location myLocation;

    private final LocationSource.OnLocationChangedListener onLocationChangedListener =
            location -> myLocation = location;

    /** Taps on the map; the plain view draws no map, so none arrive. */
    public interface OnMapClickListener {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(onLocationChangedListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }
}
