/*
 * Gives every screen one startup order. onCreate inflates getLayoutId, BindingUtils binds it to
 * the subclass's binding type, and then initData and initView run, so both hooks can already use
 * binding and mActivity. initStatusBar sets the status bar colour and text shade through
 * StatusBarUtils.
 */
package com.velnovex.xiangji.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.utlis.StatusBarUtils;

/**
 * Inflates {@link #getLayoutId()}, binds it to the subclass's view binding {@code B}, then runs
 * initData and initView in that order.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    public B binding;
    public Activity mActivity;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        // The content frame is passed in, and BindingUtils binds its first child, so the layout's
        // root view must be what the binding's bind accepts.
        binding = BindingUtils.bind(getClass(), findViewById(android.R.id.content));
        initData();
        initView();
    }

    public void initStatusBar(int colorResId, boolean isDarkText) {
        StatusBarUtils.setStatusBarColor(this, colorResId);
        StatusBarUtils.setLightStatusBar(this, isDarkText);
    }
}
