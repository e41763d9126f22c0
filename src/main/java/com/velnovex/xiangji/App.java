package com.velnovex.xiangji;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {
    /**
     * The app's id on the WeChat open platform.
     */
    public static final String WX_APP_ID = "wx_watermark_camera";

    public static App instance;
    public IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // utilcodex initialises itself from its own manifest provider; no merger runs here.
        Utils.init(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        wxApi.registerApp(WX_APP_ID);
    }
}
