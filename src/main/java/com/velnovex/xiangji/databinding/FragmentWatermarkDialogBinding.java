/*
 * Binds a LinearLayout root that holds a tab strip from the flyco SlidingTabLayout library, an
 * ImageView and an AndroidX ViewPager. bind finds each one by id once, and the private constructor
 * stores them in final fields.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velnovex.xiangji.R;

public final class FragmentWatermarkDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ViewPager vpSearch;

    private FragmentWatermarkDialogBinding(@NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout slidingTabLayout,
            @NonNull ImageView ivClose,
            @NonNull ViewPager vpSearch) {
        this.rootView = rootView;
        this.slidingTabLayout = slidingTabLayout;
        this.ivClose = ivClose;
        this.vpSearch = vpSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The tab strip is looked up under the id sliding_tab_Layout, with the capital L as written,
     * and must be a SlidingTabLayout. The pager's id is vp_search and it must be a ViewPager, or
     * the implicit cast throws.
     */
    @NonNull
    public static FragmentWatermarkDialogBinding bind(@NonNull View rootView) {
        return new FragmentWatermarkDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.sliding_tab_Layout),
                rootView.findViewById(R.id.iv_close),
                rootView.findViewById(R.id.vp_search));
    }
}
