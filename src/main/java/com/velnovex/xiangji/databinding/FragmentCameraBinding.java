/*
 * Binds the camera screen's layout. bind casts the root to RelativeLayout and looks up fifteen
 * descendants by id, one of them a CameraView from the otaliastudios library. It passes them by
 * position to the private constructor, which stores each in a final field. Callers then use these
 * fields and getRoot instead of calling findViewById themselves. The binding keeps no other state
 * and does no work after construction.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.velnovex.xiangji.R;

public final class FragmentCameraBinding implements ViewBinding {
    /**
     * Private, so outside code reaches the root only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the library's CameraView, so the element with id camera_view must be that class or
     * a subclass for bind to succeed.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final FrameLayout subview;

    @NonNull
    public final ImageView ivAnimate;

    @NonNull
    public final LinearLayout llPlaceholder;

    @NonNull
    public final ImageView ivCameraFlash;

    @NonNull
    public final ImageView ivCameraScale;

    @NonNull
    public final ImageView ivCameraSwitch;

    @NonNull
    public final LinearLayout llAlbum;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final ImageView ivTakePhoto;

    @NonNull
    public final LinearLayout llWatermark;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final RelativeLayout rlPermissionRequest;

    @NonNull
    public final TextView tvReqPermission;

    @NonNull
    public final FrameLayout flWatermarkDialog;

    /**
     * Parameter order is the contract with bind, because arguments are matched by position.
     * Several parameters share a type, such as ImageView or LinearLayout. Reordering them without
     * reordering the lookups would still compile, but it would wire views to the wrong fields.
     */
    private FragmentCameraBinding(@NonNull RelativeLayout rootView,
            @NonNull CameraView cameraView,
            @NonNull FrameLayout subview,
            @NonNull ImageView ivAnimate,
            @NonNull LinearLayout llPlaceholder,
            @NonNull ImageView ivCameraFlash,
            @NonNull ImageView ivCameraScale,
            @NonNull ImageView ivCameraSwitch,
            @NonNull LinearLayout llAlbum,
            @NonNull LinearLayout llLocation,
            @NonNull ImageView ivTakePhoto,
            @NonNull LinearLayout llWatermark,
            @NonNull LinearLayout llFilter,
            @NonNull RelativeLayout rlPermissionRequest,
            @NonNull TextView tvReqPermission,
            @NonNull FrameLayout flWatermarkDialog) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.subview = subview;
        this.ivAnimate = ivAnimate;
        this.llPlaceholder = llPlaceholder;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraScale = ivCameraScale;
        this.ivCameraSwitch = ivCameraSwitch;
        this.llAlbum = llAlbum;
        this.llLocation = llLocation;
        this.ivTakePhoto = ivTakePhoto;
        this.llWatermark = llWatermark;
        this.llFilter = llFilter;
        this.rlPermissionRequest = rlPermissionRequest;
        this.tvReqPermission = tvReqPermission;
        this.flWatermarkDialog = flWatermarkDialog;
    }

    /**
     * Returns the root narrowed to RelativeLayout, a covariant override of ViewBinding.getRoot,
     * which is declared to return View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each findViewById call searches rootView and its descendants. Its generic return type is
     * inferred from the matching constructor parameter, so the cast to CameraView, FrameLayout and
     * the other types happens at this call site. The root itself must be a RelativeLayout, or the
     * first cast throws ClassCastException.
     */
    @NonNull
    public static FragmentCameraBinding bind(@NonNull View rootView) {
        return new FragmentCameraBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.camera_view),
                rootView.findViewById(R.id.subview),
                rootView.findViewById(R.id.iv_animate),
                rootView.findViewById(R.id.ll_placeholder),
                rootView.findViewById(R.id.iv_camera_flash),
                rootView.findViewById(R.id.iv_camera_scale),
                rootView.findViewById(R.id.iv_camera_switch),
                rootView.findViewById(R.id.ll_album),
                rootView.findViewById(R.id.ll_location),
                rootView.findViewById(R.id.iv_take_photo),
                rootView.findViewById(R.id.ll_watermark),
                rootView.findViewById(R.id.ll_filter),
                rootView.findViewById(R.id.rl_permission_request),
                rootView.findViewById(R.id.tv_req_permission),
                rootView.findViewById(R.id.fl_watermark_dialog));
    }
}
