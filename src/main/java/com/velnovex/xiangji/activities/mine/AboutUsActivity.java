/*
 * Account page with a login or logout entry, the app version and account deletion. onResume reads
 * the stored user id each time the page shows. That value decides whether tapping the login row
 * opens LoginActivity or a logout confirmation. Account deletion passes two confirmation dialogs,
 * signOutConfirm and then signOut, before signOutRequest posts to the server. Success clears the
 * login store, opens LoginActivity and closes this page, which is the same ending a confirmed
 * logout has.
 */
package com.velnovex.xiangji.activities.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityAboutUsBinding;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.http.callback.Callback;
import com.velnovex.xiangji.model.resp.BaseDataResp;
import com.velnovex.xiangji.utlis.CommonUtil;
import com.velnovex.xiangji.widget.CenterDialog;
import com.velnovex.xiangji.widget.CommonPopupWindow;
import com.velnovex.xiangji.widget.LoadingDialog;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {
    /**
     * Refreshed in onResume, so a login done on another page is seen on return; an empty value
     * counts as logged out.
     */
    public String userUUid;
    public CommonPopupWindow commonPopupWindow;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, AboutUsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.bg_color, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        userUUid = SPUtils.getInstance("sp_name_login").getString("key_user_uuid");
        if (TextUtils.isEmpty(userUUid)) {
            binding.tvLoginStatus.setText("登录账户");
        } else {
            binding.tvLoginStatus.setText("登出账户");
        }
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.llLogin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(userUUid)) {
                LoginActivity.start(this);
            } else {
                //退出登录
                logOut();
            }
        });
        binding.tvVersion.setText("v" + AppUtils.getAppVersionName());
        binding.llVersionInfo.setOnClickListener(v -> {
            showDialog();
        });
        //注销账户
        binding.llLogoff.setOnClickListener(v -> {
            signOutConfirm();
        });
    }

    public void showDialog() {
        // Stops repeated taps from stacking a second popup; once the first one is dismissed, a new
        // one is built.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            return;
        }
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.dialog_about_version)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new TipDialog())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.popWinAnimStyle)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public final void logOut() {
        int[] listenedItems = {R.id.tv_cancel, R.id.tv_confirm};     // 要监听的控件id
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_center_common, listenedItems, false);
        // Only tv_confirm does anything in this handler; a tap on tv_cancel needs no action here.
        centerDialog.setOnCenterClickListener((centerDialog2, view) -> {
            if (view.getId() == R.id.tv_confirm) {
                //清理SP里面的登录信息
                SPUtils.getInstance("sp_name_login").clear();
                //重新跳转到登录界面
                LoginActivity.start(mActivity);
                finish();
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.tv_content, "请确认是否退出登录");
    }

    public final void signOutConfirm() {
        int[] listenedItems = {R.id.tv_cancel, R.id.tv_confirm};     // 要监听的控件id
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_center_common, listenedItems, false);
        centerDialog.setOnCenterClickListener((centerDialog2, view) -> {
            if (view.getId() == R.id.tv_confirm) {
                // Confirming this first dialog only opens the second, final dialog; no request is
                // sent yet.
                signOut();
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.tv_title, "注销账户确认");
        centerDialog.setText(R.id.tv_content, "注销账户是不可恢复的操作，注销账户后您将无法通过此账号找回您添加或绑定的所有内容和信息，您已完成的交易将无法继续享受服务。确定注销吗?");
        centerDialog.setText(R.id.tv_cancel, "我再想想");
        centerDialog.setText(R.id.tv_confirm, "下一步");
    }

    public final void signOut() {
        int[] listenedItems = {R.id.tv_cancel, R.id.tv_confirm};     // 要监听的控件id
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_center_common, listenedItems, false);
        centerDialog.setOnCenterClickListener((centerDialog2, view) -> {
            if (view.getId() == R.id.tv_confirm) {
                signOutRequest();
            }
        });
        centerDialog.show();
        // Unlike the first confirmation, this final step is set non-cancelable before its texts
        // are filled in.
        centerDialog.setCancelable(false);
        centerDialog.setText(R.id.tv_title, "注销账户确认");
        centerDialog.setText(R.id.tv_content, getResources().getString(R.string.txt_sign_out));
        centerDialog.setText(R.id.tv_confirm, "我已阅读并完全同意");
    }

    public final void signOutRequest() {
        // Connectivity is checked before the loading dialog appears, so an offline tap only shows
        // a toast and sends nothing.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络中断,请检查网络");
        } else {
            final LoadingDialog loadingDialog = new LoadingDialog(AboutUsActivity.this, "请稍等..");
            loadingDialog.show();
            // The common user parameters from CommonUtil form the body of the deletion POST.
            Map<String, String> params = CommonUtil.getCommonUserMap();
            OkHttpUtils
                    .post()
                    .url("https://service.example/8907/Weixin/delete_user")
                    .params(params)
                    .build()
                    .execute(new Callback<BaseDataResp<String>>() {
                        @Override
                        public BaseDataResp<String> parseNetworkResponse(Response response, int id) throws Exception {
                            String string = response.body().string();
                            // The TypeToken keeps the generic BaseDataResp<String> type for Gson,
                            // which a plain class literal would lose.
                            return GsonUtils.fromJson(string, new TypeToken<BaseDataResp<String>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Both callback paths dismiss the loading dialog first, so it never
                            // stays on screen after an answer or an error.
                            loadingDialog.dismiss();
                            ToastUtils.showLong(e.getMessage());
                        }

                        @Override
                        public void onResponse(BaseDataResp<String> loginInfo, int id) {
                            loadingDialog.dismiss();
                            // Any code other than 200 counts as failure and leaves the stored
                            // login untouched.
                            if (loginInfo.getCode() != 200) {
                                ToastUtils.showShort("注销失败");
                                return;
                            }
                            //清理SP里面的登录信息
                            SPUtils.getInstance("sp_name_login").clear();
                            //重新跳转到登录界面
                            LoginActivity.start(mActivity);
                            finish();
                        }
                    });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Fills the version popup's layout when CommonPopupWindow builds it and wires its confirm
     * button to close the popup.
     */
    public class TipDialog implements CommonPopupWindow.ViewInterface {
        @SuppressLint("SetTextI18n")
        @Override
        public void getChildView(View view, int layoutResId) {
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_title.setText("版本信息");
            tv_content.setText("当前应用版本：v" + AppUtils.getAppVersionName());
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                // Uses the outer commonPopupWindow field, which showDialog assigns from create()
                // before the popup is shown, so it is set by the time the button can be tapped.
                commonPopupWindow.dismiss();
            });
        }
    }
}
