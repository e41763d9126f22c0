package com.velnovex.xiangji.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drops a view open to a given height or folds it shut by animating its layout height.
 */
public class DropAnim {

    private static DropAnim instance;

    public static DropAnim getInstance() {
        if (instance == null) instance = new DropAnim();
        return instance;
    }

    /**
     * Shows the view and grows it from 0 to height (px).
     */
    public void animateOpen(View v, int height) {
        v.setVisibility(View.VISIBLE);
        heightAnimator(v, 0, height).start();
    }

    /**
     * Shrinks the view from its current height to 0, then hides it.
     */
    public void animateClose(View v) {
        ValueAnimator animator = heightAnimator(v, v.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private ValueAnimator heightAnimator(View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            v.setLayoutParams(params);
        });
        return animator;
    }
}
