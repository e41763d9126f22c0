/*
 * Typed references for the location-list layout: a back icon, a map and a list, found by id under
 * a LinearLayout root and passed to the private constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.velnovex.xiangji.R;

public final class ActivityLocationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * This binding only holds the AMap MapView and forwards none of its lifecycle calls; the
     * screen using it has to make them.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView rvLocation;

    private ActivityLocationListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull MapView mapView,
            @NonNull RecyclerView rvLocation) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mapView = mapView;
        this.rvLocation = rvLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationListBinding bind(@NonNull View rootView) {
        // Arguments must follow the constructor's parameter order. Each findViewById result is
        // cast to the parameter type, so an id that points at a different view type fails with
        // ClassCastException here.
        return new ActivityLocationListBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.map_view),
                rootView.findViewById(R.id.rv_location));
    }
}
