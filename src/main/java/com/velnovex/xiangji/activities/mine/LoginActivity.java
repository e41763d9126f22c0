/*
 * Login screen that starts WeChat authorisation and closes when a WXLoginEvent arrives on the
 * EventBus. onWxLogin checks, in order, that WeChat is installed, that the network is up and that
 * the agreement box is ticked. Only then does it send a SendAuth request through the shared wxApi.
 * The result comes back as an event, not as a direct answer to this activity, so registering in
 * initData and unregistering in onDestroy bracket the wait. When the launch intent asks for it,
 * success also opens VipActivity.
 */
package com.velnovex.xiangji.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velnovex.xiangji.App;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityLoginBinding;
import com.velnovex.xiangji.event.WXLoginEvent;
import com.velnovex.xiangji.widget.ViewTooltip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Read from the launching intent in initView; neither start method here sets that extra, so
     * launches through them leave it false.
     */
    public boolean isGoVipPage = false;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, LoginActivity.class));
    }

    public static void startForResult(Activity act) {
        // Callers get request code 1003 in onActivityResult, and onWxLoginSuccess sets RESULT_OK
        // for it.
        act.startActivityForResult(new Intent(act, LoginActivity.class), 1003);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        initStatusBar(R.color.bg_color_two, false);
        binding.ivBack.setOnClickListener(v -> finish());
        isGoVipPage = getIntent().getBooleanExtra("intentGoVipPage", false);
        //点击了一部分用户协议
        binding.tvPrivacy1.setOnClickListener(v -> {
            // Tapping the lead-in text toggles the checkbox, so that text acts as the checkbox's
            // label.
            binding.cbAgree.setChecked(!binding.cbAgree.isChecked());
        });
        //用户服务协议
        binding.btnPrivacy2.setOnClickListener(v -> {
            UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.USER_AGREEMENT);
        });
        //点击了隐私协议
        binding.btnPrivacy4.setOnClickListener(v -> {
            UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.PRIVACY_POLICY);
        });
        binding.btnLogin.setOnClickListener(v -> onWxLogin());
    }

    /**
     * 微信登录
     */
    public final void onWxLogin() {
        if (!App.instance.wxApi.isWXAppInstalled()) {//先判断一下是否安装了微信，如果没有安装进行提示
            ToastUtils.showShort("您还没有安装微信");
        } else if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络中断,请检查网络");
        } else if (!binding.cbAgree.isChecked()) {
            // Without consent no request is sent; the tooltip points at the checkbox instead.
            showTipView();
        } else {
            //发送登录请求  跳转到微信
            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for the scope that includes the user's profile, not just
            // the base identity.
            req.scope = "snsapi_userinfo";
            App.instance.wxApi.sendReq(req);
        }
    }

    /**
     * 显示提示框
     */
    public final void showTipView() {
        ViewTooltip
                .on(mActivity, binding.container, binding.cbAgree)
                .text("请先阅读并同意协议")
                .color(Color.DKGRAY)
                .position(ViewTooltip.Position.BOTTOM)
                .align(ViewTooltip.ALIGN.CENTER)
                .withShadow(false)
                .textSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                .show();
    }


    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginSuccess(WXLoginEvent event) {
        // RESULT_OK is set before finish() so that a caller using startForResult receives it.
        setResult(RESULT_OK);
        finish();
        // The VIP page opens only for launches that set intentGoVipPage to true.
        if (isGoVipPage) {
            //开通会员
            VipActivity.start(mActivity);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this finished activity and delivering later
        // login events to it.
        EventBus.getDefault().unregister(this);
    }
}
