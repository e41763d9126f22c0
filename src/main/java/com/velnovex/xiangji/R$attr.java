/*
 * Integer IDs for custom XML attributes, used to read view settings given in layouts. Each of the
 * 22 values here appears in exactly one of the three arrays in R$styleable. The fields are static
 * final ints, so Java inlines them into callers at compile time, and changing one means rebuilding
 * everything that uses it.
 */
package com.velnovex.xiangji;

public final class R$attr {
    public static final int border_color = 2130903140;
    public static final int border_width = 2130903141;
    /**
     * bounceDelay is element 0 of R$styleable.BounceScrollView, and damping is element 1, so these
     * values have to match the arrays exactly.
     */
    public static final int bounceDelay = 2130903147;
    public static final int corner_radius = 2130903371;
    public static final int damping = 2130903391;
    public static final int disableBounce = 2130903409;
    public static final int first_ratio_height = 2130903485;
    public static final int first_ratio_width = 2130903486;
    public static final int incrementalDamping = 2130903563;
    public static final int is_circle = 2130903575;
    public static final int is_oval = 2130903576;
    public static final int is_touch_select_mode_enabled = 2130903577;
    public static final int max_height = 2130903746;
    public static final int max_height_ratio = 2130903747;
    public static final int max_width = 2130903748;
    public static final int max_width_ratio = 2130903749;
    public static final int nestedScrollingEnabled = 2130903812;
    public static final int scrollOrientation = 2130903904;
    public static final int selected_border_color = 2130903911;
    public static final int selected_border_width = 2130903912;
    public static final int selected_mask_color = 2130903913;
    public static final int triggerOverScrollThreshold = 2130904159;

    private R$attr() {
    }
}
