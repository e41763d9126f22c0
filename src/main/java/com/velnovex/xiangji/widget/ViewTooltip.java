package com.velnovex.xiangji.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A text bubble shown next to a target view, inside a container that holds the target. The bubble
 * is placed from the container's top-left corner (a FrameLayout container keeps it there), goes
 * away when tapped and after a few seconds.
 */
public class ViewTooltip {

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum ALIGN {
        START, CENTER, END
    }

    private static final long HIDE_DELAY_MS = 3000;

    private final Activity activity;
    private final ViewGroup container;
    private final View target;
    private String text;
    private int color = Color.BLACK;
    private Position position = Position.TOP;
    private ALIGN align = ALIGN.CENTER;
    private boolean withShadow = true;
    private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    private float textSize = 14F;

    private ViewTooltip(Activity activity, ViewGroup container, View target) {
        this.activity = activity;
        this.container = container;
        this.target = target;
    }

    public static ViewTooltip on(Activity activity, ViewGroup container, View target) {
        return new ViewTooltip(activity, container, target);
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    /**
     * Background colour of the bubble; the text is white.
     */
    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        this.align = align;
        return this;
    }

    public ViewTooltip withShadow(boolean withShadow) {
        this.withShadow = withShadow;
        return this;
    }

    public ViewTooltip textSize(int unit, float size) {
        this.textSizeUnit = unit;
        this.textSize = size;
        return this;
    }

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView tip = new TextView(activity);
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(textSizeUnit, textSize);
        int padding = (int) (8 * density);
        tip.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(4 * density);
        tip.setBackground(background);
        if (withShadow) {
            tip.setElevation(4 * density);
        }
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = tip.getMeasuredWidth();
        int height = tip.getMeasuredHeight();

        // The target's bounds in the container's coordinates.
        int[] containerAt = new int[2];
        int[] targetAt = new int[2];
        container.getLocationInWindow(containerAt);
        target.getLocationInWindow(targetAt);
        int left = targetAt[0] - containerAt[0];
        int top = targetAt[1] - containerAt[1];

        float x;
        float y;
        switch (position) {
            case LEFT:
                x = left - width;
                y = aligned(top, target.getHeight(), height);
                break;
            case RIGHT:
                x = left + target.getWidth();
                y = aligned(top, target.getHeight(), height);
                break;
            case TOP:
                x = aligned(left, target.getWidth(), width);
                y = top - height;
                break;
            default:
                x = aligned(left, target.getWidth(), width);
                y = top + target.getHeight();
                break;
        }
        // Kept inside the container, so no part of the text is cut off at its edges.
        tip.setTranslationX(Math.max(0, Math.min(x, container.getWidth() - width)));
        tip.setTranslationY(y);
        container.addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tip.setOnClickListener(v -> container.removeView(tip));
        tip.postDelayed(() -> container.removeView(tip), HIDE_DELAY_MS);
    }

    /**
     * Start of a span of {@code size} laid along the target's side that starts at {@code start}
     * and is {@code targetSize} long.
     */
    private float aligned(int start, int targetSize, int size) {
        switch (align) {
            case START:
                return start;
            case END:
                return start + targetSize - size;
            default:
                return start + (targetSize - size) / 2F;
        }
    }
}
