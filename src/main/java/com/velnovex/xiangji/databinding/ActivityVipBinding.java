/*
 * Holds typed references to a LinearLayout root and four of its descendant views. bind finds each
 * one by id once, and the fields are final, so callers reach the back image and the three text
 * views without repeating the lookups.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class ActivityVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvVipLevel;

    @NonNull
    public final TextView tvTimeLeft;

    private ActivityVipBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull TextView tvNickName,
            @NonNull TextView tvVipLevel,
            @NonNull TextView tvTimeLeft) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvNickName = tvNickName;
        this.tvVipLevel = tvVipLevel;
        this.tvTimeLeft = tvTimeLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout. Each findViewById result is cast to the type of its
     * constructor parameter at this call, so a view of another class under one of these ids throws
     * ClassCastException here.
     */
    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        return new ActivityVipBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.tv_nick_name),
                rootView.findViewById(R.id.tv_vip_level),
                rootView.findViewById(R.id.tv_time_left));
    }
}
