/*
 * Typed view references for the album layout. bind casts the root to LinearLayout, and the private
 * constructor then finds every view by id itself, instead of receiving them as arguments. The
 * toolbar, list, placeholder and bottom tool views are all reached from that one root.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class ActivityAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivToolbarBack;
    @NonNull
    public final TextView tvToolbarBack;
    @NonNull
    public final TextView tvToolbarTitle;
    @NonNull
    public final TextView tvToolbarRight;
    @NonNull
    public final RecyclerView rvAlbum;
    @NonNull
    public final RelativeLayout rlPlaceholder;
    @NonNull
    public final LinearLayout llBottomTool;
    @NonNull
    public final LinearLayout llDel;
    @NonNull
    public final LinearLayout llShare;

    private ActivityAlbumBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivToolbarBack = rootView.findViewById(R.id.iv_toolbar_back);
        tvToolbarBack = rootView.findViewById(R.id.tv_toolbar_back);
        tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
        tvToolbarRight = rootView.findViewById(R.id.tv_toolbar_right);
        rvAlbum = rootView.findViewById(R.id.rv_album);
        rlPlaceholder = rootView.findViewById(R.id.rl_placeholder);
        llBottomTool = rootView.findViewById(R.id.ll_bottom_tool);
        llDel = rootView.findViewById(R.id.ll_del);
        llShare = rootView.findViewById(R.id.ll_share);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumBinding bind(@NonNull View rootView) {
        // A root of any other view type throws ClassCastException here, before any lookup runs.
        return new ActivityAlbumBinding((LinearLayout) rootView);
    }
}
