/*
 * Shows the profile screen. Login state is read from the "sp_name_login" preferences on every
 * resume and on each UserInfoUpdate event. The EventBus registration lasts from onCreate to
 * onDestroy. The rows open login, membership, the two agreement pages and the about page. A
 * contact popup shows a customer-service line, read from the default preferences or taken from
 * fixed fallback text.
 */
package com.velnovex.xiangji.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.mine.AboutUsActivity;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.activities.mine.UserAgreementActivity;
import com.velnovex.xiangji.activities.mine.VipActivity;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.databinding.FragmentMineBinding;
import com.velnovex.xiangji.event.UserInfoUpdate;
import com.velnovex.xiangji.utlis.StatusBarUtils;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Gives the placeholder the status bar's height, so the content below starts under the
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.llPlaceholder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(layoutParams);

    }

    /**
     * Holds the contact popup currently shown; showDialog checks it to avoid opening a second
     * popup, and ConnectUsDialog uses it to close the popup.
     */
    private CommonPopupWindow commonPopupWindow;

    @Override
    public void initView() {
        // The avatar and the name both open login, but updateUI disables both views once a user id
        // is stored, so only a guest's tap reaches these listeners.
        binding.ivAvatar.setOnClickListener(v -> LoginActivity.start(getActivity()));
        binding.tvUsername.setOnClickListener(v -> LoginActivity.start(getActivity()));
        binding.llMemberCenter.setOnClickListener(v -> VipActivity.start(getActivity()));
        binding.llConnectUs.setOnClickListener(v -> showDialog());
        binding.llPrivacy.setOnClickListener(v -> UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.PRIVACY_POLICY));
        binding.llUserAgreement.setOnClickListener(v -> UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.USER_AGREEMENT));
        binding.llAboutUs.setOnClickListener(v -> AboutUsActivity.start(mActivity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a login or logout done in another screen, even
        // without an event.
        updateUI();
    }

    /**
     * An empty or missing user id counts as a guest. Otherwise the nickname, avatar URL and VIP
     * level come from the same login preferences.
     */
    private void updateUI() {
        SPUtils login = SPUtils.getInstance("sp_name_login");
        String userId = login.getString("key_user_uuid");
        if(TextUtils.isEmpty(userId)){
            binding.tvUsername.setEnabled(true);
            binding.ivAvatar.setEnabled(true);
            binding.tvUsername.setText("未登录游客");
            // Cancels any pending avatar load before the guest drawable is set, so a slower
            // earlier load cannot replace it afterwards.
            Glide.with(this).clear(binding.ivAvatar);
            binding.ivAvatar.setImageResource(R.drawable.image_ic_tourist1);
            binding.tvVipInfo.setText("(非会员)");
            binding.ivVipStatus.setImageResource(R.drawable.ic_vip_gray);
        }else{
            binding.tvUsername.setEnabled(false);
            binding.ivAvatar.setEnabled(false);
            String nickName = login.getString("key_user_nick_name");
            binding.tvUsername.setText(nickName);
            String avatar = login.getString("key_user_head_img");
            Glide.with(this).load(avatar).into(binding.ivAvatar);
            int vipLevel = login.getInt("key_user_vip_level");
            // A level of -1 or 0 shows the non-member text; a level above 0 shows the member text
            // and the yellow icon.
            if(vipLevel == -1 || vipLevel == 0){
                binding.tvVipInfo.setText("(非会员)");
            }else {
                binding.tvVipInfo.setText("(会员)");
            }
            binding.ivVipStatus.setImageResource(vipLevel > 0 ? R.drawable.ic_vip_yellow : R.drawable.ic_vip_gray);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoUpdate userInfoUpdate){
        updateUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        // Returns while a popup is already showing, so repeated taps do not stack popups.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;
        commonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setView(R.layout.dialog_connect_us)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new ConnectUsDialog())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.popupWindowAnim)
                .create();
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * An inner, non-static class so it can reach the fragment's commonPopupWindow to dismiss it.
     */
    public class ConnectUsDialog implements CommonPopupWindow.ViewInterface {

        @Override
        public void getChildView(View view, int layoutResId) {
            TextView tvQQInfo = view.findViewById(R.id.tv_qq_info);
            // Reads the default preferences file, not the login one. An empty or missing value
            // falls back to the fixed text.
            String qq = SPUtils.getInstance().getString("key_qq_info");
            if(TextUtils.isEmpty(qq)){
                tvQQInfo.setText("客服QQ：123456789");
            }else {
                tvQQInfo.setText(qq);
            }

            // The field is read at tap time, after showDialog has assigned the new popup to it.
            view.findViewById(R.id.tv_close).setOnClickListener(v -> commonPopupWindow.dismiss());
        }
    }


}
