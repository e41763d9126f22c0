/*
 * Typed view references for the about-us layout. bind looks up each child by id under the given
 * root and hands the views to the private constructor, which stores them in final fields. The root
 * must be a LinearLayout, or the cast throws ClassCastException.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final TextView tvLoginStatus;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final LinearLayout llVersionInfo;

    @NonNull
    public final LinearLayout llLogoff;

    /**
     * Private, so instances come only from bind, which BindingUtils calls by reflection as a
     * static method taking one View.
     */
    private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llLogin,
            @NonNull TextView tvLoginStatus,
            @NonNull TextView tvVersion,
            @NonNull LinearLayout llVersionInfo,
            @NonNull LinearLayout llLogoff) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llLogin = llLogin;
        this.tvLoginStatus = tvLoginStatus;
        this.tvVersion = tvVersion;
        this.llVersionInfo = llVersionInfo;
        this.llLogoff = llLogoff;
    }

    /**
     * Returns the same view passed to bind; for an activity, BindingUtils passes the content
     * frame's first child.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's parameter order. findViewById returns null for an id
        // the layout lacks, so a field can be null despite @NonNull.
        return new ActivityAboutUsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.ll_login),
                rootView.findViewById(R.id.tv_login_status),
                rootView.findViewById(R.id.tv_version),
                rootView.findViewById(R.id.ll_version_info),
                rootView.findViewById(R.id.ll_logoff));
    }
}
