/*
 * Shows one image full size, from a path passed in the fragment's arguments, with a placeholder
 * the height of the status bar above it. Glide loads the image with the memory and disk caches
 * both turned off.
 */
package com.velnovex.xiangji.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.databinding.FragmentPicSlideBinding;
import com.velnovex.xiangji.utlis.StatusBarUtils;

public class PicSlideFragment extends BaseFragment<FragmentPicSlideBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_slide;
    }

    @Override
    public void initData() {
        ViewGroup.LayoutParams layoutParams = binding.llPlaceholder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(mActivity);
        binding.llPlaceholder.setLayoutParams(layoutParams);
    }

    private String currentPath;

    /**
     * The path goes into the arguments instead of a field, because Android keeps arguments when it
     * re-creates the fragment.
     */
    public static PicSlideFragment newInstance(String currentPath) {
        PicSlideFragment fragment = new PicSlideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_pic_slide_current_path", currentPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // getArguments() returns null unless the fragment was built through newInstance or given
        // arguments some other way.
        currentPath = getArguments().getString("intent_pic_slide_current_path");
        // With both caches off, the file is read again on each load, so a new image written to the
        // same path shows its current content.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(mActivity)
                .load(currentPath)
                .apply(options)
                .into(binding.ivPicSlide);
    }

}
