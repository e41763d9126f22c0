/*
 * Shows a full-screen launch screen and gates entry on acceptance of the user agreement, whose
 * flag is kept in default SharedPreferences under "key_is_agree_user_agreement". On a first launch
 * (flag false or absent) a non-cancelable dialog appears: accepting stores true and schedules
 * MainActivity, while declining stores false and closes the screen. When the flag is already true,
 * MainActivity opens after 1500 ms. The delayed jump is held in runnable so that onStop can cancel
 * it.
 */
package com.velnovex.xiangji.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.mine.UserAgreementActivity;
import com.velnovex.xiangji.widget.CenterDialog;

/**
 * @Action: 开启页，查询sp，是否同意使用协议，标志应用第一次启动。
 * 第一次启动则弹出对话框，让用户选择
 */
public class SplashActivity extends AppCompatActivity {


    public FrameLayout flSplashAd;
    /**
     * Pending jump to MainActivity; it is null until toMain runs, and onStop uses that to tell
     * whether a jump was scheduled.
     */
    public Runnable runnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android 11 and later hide the status and navigation bars through the insets controller;
        // older versions use the legacy system UI flags. In both paths a swipe can bring the bars
        // back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android11及以上
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            final WindowInsetsControllerCompat windowInsetsController =
                    WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Android11以下
            View decorView = getWindow().getDecorView();
            int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiFlags);
        }
        setContentView(R.layout.activity_splash);

        // The splash container also posts the delayed jump, so it must be found before toMain is
        // called.
        flSplashAd = findViewById(R.id.fl_splash_ad);

        // 查询sp，是否同意使用协议，标志应用第一次启动。
        //第一次启动则弹出对话框，让用户选择
        if (!SPUtils.getInstance().getBoolean("key_is_agree_user_agreement")) {
            showUserAgreeDialog();

        } else {
            //启动主界面
            toMain(1500);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the screen is left after the jump was scheduled, the jump is cancelled and the splash
        // finishes, so MainActivity is not opened from the background. While the dialog is still
        // showing and no jump is scheduled, nothing happens here.
        if (runnable != null) {
            flSplashAd.removeCallbacks(runnable);
            finish();
        }

    }

    /**
     * 第一次启动应用 弹出使用协议对话框
     */
    public final void showUserAgreeDialog() {
        int[] btnIds = {R.id.btn_dialog_disagree, R.id.btn_dialog_agree};
        CenterDialog dialog = new CenterDialog(this, R.layout.sp_dialog_agree_user_agreement, btnIds, false);
        dialog.setOnCenterClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.btn_dialog_disagree:
                    // Declining closes the screen without scheduling anything; because the flag
                    // stays false, the dialog shows again on the next launch.
                    SPUtils.getInstance().put("key_is_agree_user_agreement", false);
                    finish();
                    break;
                case R.id.btn_dialog_agree:
                    SPUtils.getInstance().put("key_is_agree_user_agreement", true);
                    //启动主界面
                    toMain(1500);
                    break;
            }
        });

        dialog.show();

        TextView tvContent = dialog.findViewById(R.id.tv_content_detail);
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append("1.我们会遵循本软件的隐私政策收集和使用信息。但不会仅因同意隐私政策而采取强制捆绑的方式收集信息;\n");
        spanText.append("2.文件访问所有权，文件读写权限均不会默认开启,只有经过明示授权才会在为实现功能或服务时使用，不会在功能服务不需要时而通过您授权的权限收集信息。\n\n");
        spanText.append("您可以查看完整版的《用户协议》和《隐私政策》");
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserAgreementActivity.start(SplashActivity.this, UserAgreementActivity.TYPE.PRIVACY_POLICY);
            }
        };
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserAgreementActivity.start(SplashActivity.this, UserAgreementActivity.TYPE.USER_AGREEMENT);
            }
        };
        // The offsets are fixed character positions in the assembled text, so editing any of the
        // three appended strings shifts what the links cover.
        spanText.setSpan(privacyPolicySpan, 140, 146, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(userAgreementSpan, 133, 139, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spanText);

        //步骤2:设置字体颜色，需要使用ForegroundColorSpan
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        spanText.setSpan(span, 140, 146, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(span2, 133, 139, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //步骤三：设置超链接
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the color spans and the link movement method are in place,
        // so the shown text carries the colors and its links respond to taps.
        tvContent.setText(spanText);
        //去除系统自带的背景色
        tvContent.setHighlightColor(Color.TRANSPARENT);

        // Back or an outside touch cannot dismiss the dialog; the user must press one of the two
        // buttons.
        dialog.setCancelable(false);
    }

    /**
     * 到主页
     */
    public final void toMain(long delayMillis) {
        // Kept in the field so onStop can remove it; finish() keeps the splash off the back stack.
        runnable = () -> {
            MainActivity.start(SplashActivity.this);
            finish();
        };
        // Posted on a view, so it runs on the main thread after the delay; both call sites pass
        // 1500.
        flSplashAd.postDelayed(runnable, delayMillis);

    }

}
