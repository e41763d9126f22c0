/*
 * Binds a FrameLayout root and two of its descendants, a RelativeLayout and a TextView, found once
 * by id. The fields are final, so the binding keeps referring to the views that were present when
 * bind ran.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class FragmentEditPicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout rlPermissionRequest;

    @NonNull
    public final TextView tvReqPermission;

    private FragmentEditPicBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout rlPermissionRequest,
            @NonNull TextView tvReqPermission) {
        this.rootView = rootView;
        this.rlPermissionRequest = rlPermissionRequest;
        this.tvReqPermission = tvReqPermission;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Casting the root to FrameLayout throws ClassCastException if the inflated layout's root is
     * another class. Each lookup result is cast to its constructor parameter's type at this call.
     */
    @NonNull
    public static FragmentEditPicBinding bind(@NonNull View rootView) {
        return new FragmentEditPicBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.rl_permission_request),
                rootView.findViewById(R.id.tv_req_permission));
    }
}
