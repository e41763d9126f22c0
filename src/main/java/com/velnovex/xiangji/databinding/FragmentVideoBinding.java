/*
 * Binds a LinearLayout root and two descendants, a LinearLayout and a RelativeLayout. bind finds
 * them by id and passes them to the private constructor, and the stored references never change
 * afterwards.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class FragmentVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPlaceholder;

    @NonNull
    public final RelativeLayout rlPermissionRequest;

    private FragmentVideoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPlaceholder,
            @NonNull RelativeLayout rlPermissionRequest) {
        this.rootView = rootView;
        this.llPlaceholder = llPlaceholder;
        this.rlPermissionRequest = rlPermissionRequest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout. Each lookup result is cast to its constructor parameter's
     * type at this call.
     */
    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        return new FragmentVideoBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ll_placeholder),
                rootView.findViewById(R.id.rl_permission_request));
    }
}
