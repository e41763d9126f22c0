/*
 * Gives every fragment the same startup order as BaseActivity. onAttach stores the host activity.
 * onCreateView inflates getLayoutId and binds the new view through BindingUtils. onViewCreated
 * then runs initData and initView, which therefore always see a set binding and mActivity.
 */
package com.velnovex.xiangji.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates {@link #getLayoutId()}, binds it to the subclass's view binding {@code B}, then runs
 * initData and initView in that order once the view exists.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
    public B binding;
    public Activity mActivity;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity throws IllegalStateException if there is no host activity, instead of
        // leaving mActivity null.
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View root = inflater.inflate(getLayoutId(), container, false);
        binding = BindingUtils.bind(getClass(), root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }
}
