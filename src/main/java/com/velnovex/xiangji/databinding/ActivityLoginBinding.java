/*
 * Typed references for the login layout, whose root is a FrameLayout. bind finds each view by id
 * under that root and passes them, in constructor order, to the private constructor, which only
 * stores them. The root cast and each inferred view cast fail with ClassCastException when the
 * layout's types differ.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A FrameLayout found by id inside the root, distinct from the root FrameLayout that getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final TextView tvPrivacy1;

    @NonNull
    public final TextView btnPrivacy2;

    @NonNull
    public final TextView btnPrivacy4;

    @NonNull
    public final Button btnLogin;

    private ActivityLoginBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container,
            @NonNull ImageView ivBack,
            @NonNull CheckBox cbAgree,
            @NonNull TextView tvPrivacy1,
            @NonNull TextView btnPrivacy2,
            @NonNull TextView btnPrivacy4,
            @NonNull Button btnLogin) {
        this.rootView = rootView;
        this.container = container;
        this.ivBack = ivBack;
        this.cbAgree = cbAgree;
        this.tvPrivacy1 = tvPrivacy1;
        this.btnPrivacy2 = btnPrivacy2;
        this.btnPrivacy4 = btnPrivacy4;
        this.btnLogin = btnLogin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // An id missing from the layout yields null for its field rather than an error, despite
        // the @NonNull mark.
        return new ActivityLoginBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.container),
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.cb_agree),
                rootView.findViewById(R.id.tv_privacy1),
                rootView.findViewById(R.id.btn_privacy2),
                rootView.findViewById(R.id.btn_privacy4),
                rootView.findViewById(R.id.btn_login));
    }
}
