/*
 * Receives WeChat SDK callbacks: both a fresh launch and a re-delivered intent are handed to the
 * shared API object on App, which calls onResp on this same activity. Only an approved SendAuth
 * reply goes on: its code is posted with the common user parameters to the login endpoint. The
 * network callback parses the reply, stores the user uuid in the login preference file, refreshes
 * the user through MainActivity and posts a WXLoginEvent. Failures and non-200 codes only toast.
 */
package com.velnovex.xiangji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velnovex.xiangji.App;
import com.velnovex.xiangji.activities.MainActivity;
import com.velnovex.xiangji.event.WXLoginEvent;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.http.callback.Callback;
import com.velnovex.xiangji.model.resp.BaseDataResp;
import com.velnovex.xiangji.model.resp.UserLoginResp;
import com.velnovex.xiangji.utlis.CommonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 微信回调页：WeChat delivers its replies here. An authorised login sends its code to the server,
 * which answers with the user; the page finishes after each reply.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.instance.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so a later getIntent returns this one rather than the one
        // that first started the page.
        setIntent(intent);
        App.instance.wxApi.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A cancelled or denied login only closes this page.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The one-time code from WeChat is the only value taken from the reply.
            login(((SendAuth.Resp) baseResp).code);
        }
        // Runs right after the request is started, not after it answers. login is static, so its
        // callback holds no reference to the finished page.
        finish();
    }

    /**
     * 微信登录：code 换用户信息
     */
    private static void login(String code) {
        // Map.put replaces any "code" entry the common map already holds.
        Map<String, String> params = CommonUtil.getCommonUserMap();
        params.put("code", code);
        OkHttpUtils.post()
                .url("https://api.example/8907/Weixin/user_login")
                .params(params)
                .build()
                .execute(new Callback<BaseDataResp<UserLoginResp>>() {
                    @Override
                    public BaseDataResp<UserLoginResp> parseNetworkResponse(Response response, int i) throws Exception {
                        // Reads the whole body as text; an OkHttp body can be read only once.
                        String string = response.body().string();
                        // The anonymous TypeToken subclass keeps the generic argument
                        // UserLoginResp, which erasure would otherwise drop.
                        return GsonUtils.fromJson(string, new TypeToken<BaseDataResp<UserLoginResp>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Any failure reported here gets the same toast as a login the server
                        // rejects.
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onResponse(BaseDataResp<UserLoginResp> serverData, int i) {
                        // Only 200 counts as success, and getData is read only after this check.
                        if (serverData.getCode() != 200) {
                            ToastUtils.showShort("登录失败");
                            return;
                        }
                        // With the uuid stored, updateUserInfo stores the rest and posts UserInfoUpdate.
                        SPUtils.getInstance("sp_name_login").put("key_user_uuid", serverData.getData().getUserUUID());
                        MainActivity.updateUserInfo();
                        // Posted right after the refresh is started, when the new uuid is already
                        // in preferences.
                        EventBus.getDefault().post(new WXLoginEvent());
                    }
                });
    }
}
