/*
 * A PopupWindow built through its Builder. create inflates the layout, lets a ViewInterface wire
 * up the children, then builds the popup with the chosen size, outside-touch and animation
 * settings. showAtLocation sets the activity window's alpha to the background level, and the
 * popup's own dismiss listener sets it back to 1.
 */
package com.velnovex.xiangji.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup over a layout that a {@link ViewInterface} fills in. While it shows, the activity
 * behind it is dimmed to the background level; dismissing restores it.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Activity activity;
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder, View view) {
        // The last argument makes the popup focusable, so it receives key events such as back.
        super(view, builder.width, builder.height, true);
        activity = builder.activity;
        backGroundLevel = builder.backGroundLevel;
        // A non-null background lets the popup handle touches outside it on older platform
        // versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        // A style of 0 means none was chosen, so the platform's default animation stays.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // Replacing this listener through setOnDismissListener would leave the activity dimmed
        // after dismissal.
        setOnDismissListener(() -> setAlpha(1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show path dims. showAsDropDown is not overridden and leaves the alpha as it
        // is.
        super.showAtLocation(parent, gravity, x, y);
        setAlpha(backGroundLevel);
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // The alpha applies to the whole activity window, so everything behind the popup fades
        // together.
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Activity activity;
        private int layoutResId;
        private ViewInterface viewInterface;
        private float backGroundLevel = 1f;
        private boolean outsideTouchable = true;
        private int animationStyle;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            // The context must be an Activity, or this cast throws ClassCastException.
            activity = (Activity) context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        /**
         * Alpha of the activity window while the popup shows: 1 keeps it, 0.5 dims it by half.
         */
        public Builder setBackGroundLevel(float level) {
            backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated with no parent, so the root's own layout parameters are ignored and the
            // builder's width and height set the size. setView must have been called first.
            View view = LayoutInflater.from(activity).inflate(layoutResId, null, false);
            if (viewInterface != null) {
                viewInterface.getChildView(view, layoutResId);
            }
            return new CommonPopupWindow(this, view);
        }
    }
}
