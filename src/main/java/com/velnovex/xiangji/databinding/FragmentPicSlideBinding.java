/*
 * Binds a LinearLayout root and two descendants. bind only casts the root; the constructor itself
 * finds the placeholder layout and the image view by id and stores them.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class FragmentPicSlideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llPlaceholder;
    @NonNull
    public final ImageView ivPicSlide;

    /**
     * Each findViewById result is cast to its field's type by the assignment, so a view of another
     * class under that id throws ClassCastException here.
     */
    private FragmentPicSlideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        llPlaceholder = rootView.findViewById(R.id.ll_placeholder);
        ivPicSlide = rootView.findViewById(R.id.iv_pic_slide);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPicSlideBinding bind(@NonNull View rootView) {
        return new FragmentPicSlideBinding((LinearLayout) rootView);
    }
}
