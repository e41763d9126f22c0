/*
 * Shows either the user agreement or the privacy policy. start puts the chosen TYPE into the
 * intent extra, and initView reads it back to pick the title and the bundled HTML page for the web
 * view. BaseActivity runs initData before initView, so the status bar is styled before the page
 * starts loading.
 */
package com.velnovex.xiangji.activities.mine;

import android.app.Activity;
import android.content.Intent;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityUserAgreementBinding;

/**
 * 用户协议 / 隐私政策：shows the document for the type it was started with.
 */
public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding> {

    public enum TYPE {
        USER_AGREEMENT, PRIVACY_POLICY
    }

    public static void start(Activity act, TYPE type) {
        Intent intent = new Intent(act, UserAgreementActivity.class);
        intent.putExtra("intent_agreement_type", type);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
    }

    @Override
    public void initView() {
        binding.tvBack.setOnClickListener(v -> finish());
        // A missing or unrecognised extra compares unequal to PRIVACY_POLICY, so the screen falls
        // back to the user agreement; == works because an enum constant read back from a
        // Serializable extra is the same instance.
        boolean isPrivacy = getIntent().getSerializableExtra("intent_agreement_type") == TYPE.PRIVACY_POLICY;
        binding.tvTitle.setText(isPrivacy ? "隐私政策" : "用户协议");
        binding.webView.loadUrl(isPrivacy ? "file:///android_asset/privacy_policy.html" : "file:///android_asset/user_agreement.html");
    }
}
