/*
 * Typed references for the picture-preview layout under a RelativeLayout root: the constructor
 * finds the back icon, share icon and ViewPager by id.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnovex.xiangji.R;

public final class ActivityPicPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ViewPager vpPreview;

    /**
     * A view missing from the layout leaves its field null; lookups run once, when the binding is
     * built.
     */
    private ActivityPicPreviewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        ivShare = rootView.findViewById(R.id.iv_share);
        vpPreview = rootView.findViewById(R.id.vp_preview);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
        // A root of another view type throws ClassCastException here.
        return new ActivityPicPreviewBinding((RelativeLayout) rootView);
    }
}
