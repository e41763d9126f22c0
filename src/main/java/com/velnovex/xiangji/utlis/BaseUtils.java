package com.velnovex.xiangji.utlis;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class BaseUtils {
    /**
     * The application context, set up by App through Utils.init.
     */
    public static Context getContext() {
        return Utils.getApp();
    }
}
