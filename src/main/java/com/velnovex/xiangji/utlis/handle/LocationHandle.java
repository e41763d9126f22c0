/*
 * Wraps an AMap location client set up for one high-accuracy fix per start. Successful fixes go to
 * the LocationResult, and onDestroy releases the client.
 */
package com.velnovex.xiangji.utlis.handle;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位Handle类：单次、高精度定位，每次定位成功（错误码0）都交给 LocationResult。
 * The client can only be made after MapUtil has recorded the privacy consent; without it the
 * handle stays idle.
 */
public class LocationHandle implements AMapLocationListener {
    public AMapLocationClient mLocationClient;
    public LocationResult mLocationResult;

    public interface LocationResult {
        void onLocationResult(AMapLocation amapLocation);
    }

    public LocationHandle(Context context) {
        try {
            // The constructor can throw. A failure is printed and the rest of the setup is
            // skipped, which leaves mLocationClient null.
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // With once-only location, each startLocation yields at most one fix, so a fresh fix needs
        // another call.
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
    }

    public void setLocationResult(LocationResult locationResult) {
        mLocationResult = locationResult;
    }

    public void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Nulled after release, so later startLocation and onDestroy calls do nothing and the
            // handle cannot be started again.
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes are dropped without notice, and so are fixes that arrive before a result
        // listener is set.
        if (aMapLocation.getErrorCode() == 0 && mLocationResult != null) {
            mLocationResult.onLocationResult(aMapLocation);
        }
    }
}
