// Stand-in for Gaode's com.amap.api.location.AMapLocation (a fix with its place names and error code).
package com.amap.api.location;

import android.location.Location;

/**
 * A position with the names of the place it lies in. Error code 0 means a fix; any other code
 * means there is none (12: no location permission, 13: no provider had a position).
 */
public class AMapLocation extends Location {
    int errorCode;
    String city;
    String address;

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
