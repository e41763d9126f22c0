/*
 * Binds a LinearLayout root and ten of its descendants: image views, text views and LinearLayouts.
 * bind looks each one up by id and hands them in order to the private constructor. After that, the
 * binding only returns the stored references and never looks anything up again.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPlaceholder;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVipInfo;

    @NonNull
    public final ImageView ivVipStatus;

    @NonNull
    public final LinearLayout llMemberCenter;

    @NonNull
    public final LinearLayout llConnectUs;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final LinearLayout llUserAgreement;

    @NonNull
    public final LinearLayout llAboutUs;

    /**
     * Six of the ten views are LinearLayouts matched by position. Reordering those parameters
     * without reordering the lookups in bind still compiles, but it wires the wrong views to these
     * fields.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPlaceholder,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvUsername,
            @NonNull TextView tvVipInfo,
            @NonNull ImageView ivVipStatus,
            @NonNull LinearLayout llMemberCenter,
            @NonNull LinearLayout llConnectUs,
            @NonNull LinearLayout llPrivacy,
            @NonNull LinearLayout llUserAgreement,
            @NonNull LinearLayout llAboutUs) {
        this.rootView = rootView;
        this.llPlaceholder = llPlaceholder;
        this.ivAvatar = ivAvatar;
        this.tvUsername = tvUsername;
        this.tvVipInfo = tvVipInfo;
        this.ivVipStatus = ivVipStatus;
        this.llMemberCenter = llMemberCenter;
        this.llConnectUs = llConnectUs;
        this.llPrivacy = llPrivacy;
        this.llUserAgreement = llUserAgreement;
        this.llAboutUs = llAboutUs;
    }

    /**
     * Returns the root narrowed to LinearLayout, a covariant override of ViewBinding.getRoot,
     * which is declared to return View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each findViewById searches rootView and its descendants, and its result is cast to the
     * matching parameter type here. A root that is not a LinearLayout, or an id on a view of a
     * different class, throws ClassCastException.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        return new FragmentMineBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ll_placeholder),
                rootView.findViewById(R.id.iv_avatar),
                rootView.findViewById(R.id.tv_username),
                rootView.findViewById(R.id.tv_vip_info),
                rootView.findViewById(R.id.iv_vip_status),
                rootView.findViewById(R.id.ll_member_center),
                rootView.findViewById(R.id.ll_connect_us),
                rootView.findViewById(R.id.ll_privacy),
                rootView.findViewById(R.id.ll_user_agreement),
                rootView.findViewById(R.id.ll_about_us));
    }
}
