/*
 * Binds a layout whose root is itself a RecyclerView. bind casts the root once and passes the same
 * object as both root and rvWatermark, so getRoot and rvWatermark return one view, and no id
 * lookup is done.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentWatermarkTypeBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvWatermark;

    private FragmentWatermarkTypeBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvWatermark) {
        this.rootView = rootView;
        this.rvWatermark = rvWatermark;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWatermarkTypeBinding bind(@NonNull View rootView) {
        return new FragmentWatermarkTypeBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
