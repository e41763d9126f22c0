package com.velnovex.xiangji.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityVipBinding;

/**
 * 会员中心: shows the member state that the login preferences hold (written by
 * MainActivity.updateUserInfo). Levels -1 and 0 count as non-member, as on the mine tab; the time
 * left is stored in seconds and shown in whole days.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding> {

    public static void start(Activity act) {
        act.startActivity(new Intent(act, VipActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.bg_color, true);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        SPUtils login = SPUtils.getInstance("sp_name_login");
        if (TextUtils.isEmpty(login.getString("key_user_uuid"))) {
            binding.tvNickName.setText("未登录游客");
        } else {
            binding.tvNickName.setText(login.getString("key_user_nick_name"));
        }
        int vipLevel = login.getInt("key_user_vip_level");
        if (vipLevel == -1 || vipLevel == 0) {
            binding.tvVipLevel.setText("会员状态：非会员");
            binding.tvTimeLeft.setVisibility(View.GONE);
        } else {
            binding.tvVipLevel.setText("会员状态：会员");
            long timeLeft = login.getLong("key_user_vip_time_left");
            binding.tvTimeLeft.setText("剩余时间：" + timeLeft / 86400 + "天");
        }
    }
}
