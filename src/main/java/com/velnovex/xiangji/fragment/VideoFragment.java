/*
 * Shows the video screen, sizing a top spacer to the status bar height and showing a
 * camera-permission prompt only while that permission is missing.
 */
package com.velnovex.xiangji.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.databinding.FragmentVideoBinding;
import com.velnovex.xiangji.utlis.StatusBarUtils;

public class VideoFragment extends BaseFragment<FragmentVideoBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initData() {
        // Stretches the placeholder to the status bar height so the content below starts under the
        // bar.
        ViewGroup.LayoutParams layoutParams = binding.llPlaceholder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(layoutParams);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so the prompt hides once the permission has been granted
        // elsewhere and the user comes back.
        if (!XXPermissions.isGranted(mActivity, Permission.CAMERA)){
            binding.rlPermissionRequest.setVisibility(View.VISIBLE);
        }else {
            binding.rlPermissionRequest.setVisibility(View.GONE);
        }
    }
}
