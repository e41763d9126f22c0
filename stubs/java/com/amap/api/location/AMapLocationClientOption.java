// Stand-in for Gaode's com.amap.api.location.AMapLocationClientOption (how the client locates).
package com.amap.api.location;

public class AMapLocationClientOption {
    /** A fix is asked for this often (ms) unless once-mode is on. */
    static final long INTERVAL = 2000;

    boolean onceLocation;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public enum AMapLocationMode {
        /** Every enabled provider may answer (satellite, network, fused). */
        Hight_Accuracy
    }

    /** When on, each startLocation() gives one answer and the client then stops by itself. */
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
