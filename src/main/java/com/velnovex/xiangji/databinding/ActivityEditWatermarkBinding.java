/*
 * Binding for the edit-watermark layout that exposes only its root, cast to LinearLayout, so
 * BindingUtils still has a static bind(View) to call.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityEditWatermarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityEditWatermarkBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditWatermarkBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException.
        return new ActivityEditWatermarkBinding((LinearLayout) rootView);
    }
}
