/*
 * Groups the attribute IDs from R$attr into arrays for three custom views, and gives each
 * attribute's index within its array. A view passes an array to Android's obtainStyledAttributes,
 * then reads each value from the returned TypedArray at the matching index. Array order and the
 * index constants must therefore stay in step.
 */
package com.velnovex.xiangji;

public final class R$styleable {
    /**
     * Worked trace: BounceScrollView_damping is 1, and element 1 of this array is 2130903391, the
     * value of R$attr.damping. Each array lists its IDs in ascending order, and the indexes follow
     * that order.
     */
    public static final int[] BounceScrollView = {2130903147, 2130903391, 2130903409, 2130903563, 2130903812, 2130903904, 2130904159};
    public static final int BounceScrollView_bounceDelay = 0;
    public static final int BounceScrollView_damping = 1;
    public static final int BounceScrollView_disableBounce = 2;
    public static final int BounceScrollView_incrementalDamping = 3;
    public static final int BounceScrollView_nestedScrollingEnabled = 4;
    public static final int BounceScrollView_scrollOrientation = 5;
    public static final int BounceScrollView_triggerOverScrollThreshold = 6;
    public static final int[] MaxLayout = {2130903485, 2130903486, 2130903746, 2130903747, 2130903748, 2130903749};
    public static final int MaxLayout_first_ratio_height = 0;
    public static final int MaxLayout_first_ratio_width = 1;
    public static final int MaxLayout_max_height = 2;
    public static final int MaxLayout_max_height_ratio = 3;
    public static final int MaxLayout_max_width = 4;
    public static final int MaxLayout_max_width_ratio = 5;
    public static final int[] ShapeImageView = {2130903140, 2130903141, 2130903371, 2130903575, 2130903576, 2130903577, 2130903911, 2130903912, 2130903913};
    public static final int ShapeImageView_border_color = 0;
    public static final int ShapeImageView_border_width = 1;
    public static final int ShapeImageView_corner_radius = 2;
    public static final int ShapeImageView_is_circle = 3;
    public static final int ShapeImageView_is_oval = 4;
    public static final int ShapeImageView_is_touch_select_mode_enabled = 5;
    public static final int ShapeImageView_selected_border_color = 6;
    public static final int ShapeImageView_selected_border_width = 7;
    public static final int ShapeImageView_selected_mask_color = 8;

    private R$styleable() {
    }
}
