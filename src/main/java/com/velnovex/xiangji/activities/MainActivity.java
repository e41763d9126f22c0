/*
 * Hosts the app's main screen: it binds the bottom navigation to the fragment container, then
 * starts two background requests that refresh locally cached data. getQQUrl stores a fetched
 * setting string in default SharedPreferences. updateUserInfo copies profile fields into the
 * "sp_name_login" store, then posts a UserInfoUpdate event so other screens can reread them. Back
 * presses pass through a two-second confirm window kept in mTime.
 */
package com.velnovex.xiangji.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityMainBinding;
import com.velnovex.xiangji.event.UserInfoUpdate;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.http.callback.Callback;
import com.velnovex.xiangji.model.WatermarkManage;
import com.velnovex.xiangji.model.resp.BaseDataResp;
import com.velnovex.xiangji.model.resp.UserLoginResp;
import com.velnovex.xiangji.utlis.CommonUtil;
import com.velnovex.xiangji.utlis.StatusBarUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    public long mTime;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setLightStatusBar(mActivity, true);
        WatermarkManage.initWatermarkTemp();
    }

    @Override
    public void initView() {
        // Links the bottom navigation view to the navigation graph hosted in
        // util_main_fragment_container, so tapping a tab switches fragments.
        NavController navController = Navigation.findNavController(this, R.id.util_main_fragment_container);
        NavigationUI.setupWithNavController(binding.navView, navController);
        // Both requests are asynchronous, so this method returns before either finishes.
        updateUserInfo();
        getQQUrl();
    }

    public final void getQQUrl() {
        // Reads the shared setting "qqInfoKey" under package com.velnovex.common. The result is
        // cached in default prefs under "key_qq_info".
        String url = String.format("https://api.example/8195/settings/getValue?pkg=%s&key=%s", "com.velnovex.common", "qqInfoKey");
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback<BaseDataResp>() {
                    @Override
                    public BaseDataResp parseNetworkResponse(Response response, int i) throws Exception {
                        String string = response.body().string();
                        return GsonUtils.fromJson(string, new TypeToken<BaseDataResp>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure an empty string is stored, so readers of "key_qq_info" get an
                        // empty value rather than an earlier cached one.
                        SPUtils.getInstance().put("key_qq_info", "");
                    }

                    @Override
                    public void onResponse(BaseDataResp response, int i) {
                        // The payload is cast to a string and overwrites any previously cached
                        // value.
                        String data = (String) response.getData();
                        SPUtils.getInstance().put("key_qq_info", data);
                    }
                });
    }


    /**
     * 再按一次退出APP
     */
    @Override
    public void onBackPressed() {
        // The app exits only when two presses fall within 2000 ms. Example: a press at 10000 sets
        // mTime; a press at 11500 gives 1500 and goes on to exit, while a press at 12500 gives
        // 2500 and shows the hint again.
        if ((System.currentTimeMillis() - mTime) > 2000) {
            ToastUtils.showShort("再按一次退出应用");
            mTime = System.currentTimeMillis();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 获取用户信息
     */
    public static void updateUserInfo() {
        // Static so other screens can call it to refresh the cached profile; the request body is
        // the common user parameter map.
        Map<String, String> params = CommonUtil.getCommonUserMap();
        OkHttpUtils.post()
                .url("https://api.example/8907/Weixin/user_getInfo")
                .params(params)
                .build()
                .execute(new Callback<BaseDataResp<UserLoginResp>>() {
                    @Override
                    public BaseDataResp<UserLoginResp> parseNetworkResponse(Response response, int i) throws Exception {
                        String string = response.body().string();
                        return GsonUtils.fromJson(string, new TypeToken<BaseDataResp<UserLoginResp>>() {
                        }.getType());
                    }

                    // Network failures leave the stored profile untouched and post no
                    // UserInfoUpdate event.
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(BaseDataResp<UserLoginResp> serverData, int i) {
                        // Any code other than 200 clears the whole login store, which drops the
                        // cached profile.
                        if (serverData.getCode() == 200) {
                            SPUtils mSPUtilsLogin = SPUtils.getInstance("sp_name_login");
                            mSPUtilsLogin.put("key_user_nick_name", serverData.getData().getNickname());
                            mSPUtilsLogin.put("key_user_head_img", serverData.getData().getHeadimgurl());
                            mSPUtilsLogin.put("key_user_uuid", serverData.getData().getUserUUID());
                            mSPUtilsLogin.put("key_user_vip_level", serverData.getData().getVip_level());
                            mSPUtilsLogin.put("key_user_vip_time_left", serverData.getData().getTime_left());
                        } else {
                            SPUtils.getInstance("sp_name_login").clear();
                        }
                        // Posted after both the success branch and the non-200 branch, so
                        // listeners reread the store after it was either filled or cleared.
                        EventBus.getDefault().post(new UserInfoUpdate());
                    }
                });

    }
}
