/*
 * Records, once per process, the AMap privacy consent that the location client needs before it can
 * be created.
 */
package com.velnovex.xiangji.utlis;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/**
 * 高德地图/定位SDK的一次性设置：登记隐私政策已展示并已同意，之后才能创建定位客户端。
 */
public class MapUtil {
    private static MapUtil instance;

    private MapUtil() {
        Context context = BaseUtils.getContext();
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }

    /**
     * Synchronized so that two threads calling it first cannot run the constructor twice.
     */
    public static synchronized MapUtil getInstance() {
        if (instance == null) {
            instance = new MapUtil();
        }
        return instance;
    }
}
