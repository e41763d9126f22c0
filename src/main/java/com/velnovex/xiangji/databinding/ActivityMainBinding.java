/*
 * Binding for the main layout: a LinearLayout root and the bottom navigation view that bind looks
 * up by id.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velnovex.xiangji.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView navView;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // If the layout has no nav_view id, navView is null despite @NonNull; a non-LinearLayout
        // root throws ClassCastException.
        return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.nav_view));
    }
}
