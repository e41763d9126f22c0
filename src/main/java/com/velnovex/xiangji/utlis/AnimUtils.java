package com.velnovex.xiangji.utlis;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view in from below its place, or out below it.
 */
public class AnimUtils {

    private static final AnimUtils INSTANCE = new AnimUtils();

    public static AnimUtils with() {
        return INSTANCE;
    }

    /**
     * Shows the view and slides it up from one own height below into its place.
     */
    public void bottomMoveToViewLocation(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(slide(1f, 0f, duration));
    }

    /**
     * Slides the view down by its own height and hides it; a view that is animating is still drawn
     * until the slide ends.
     */
    public void moveToViewBottom(View view, long duration) {
        view.startAnimation(slide(0f, 1f, duration));
        view.setVisibility(View.GONE);
    }

    private static TranslateAnimation slide(float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }
}
