// Stand-in for Gaode's com.amap.api.location.AMapLocationListener (receives each location answer).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
