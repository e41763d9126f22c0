/*
 * Integer IDs for four animation resources, kept as constants that code hands to Android animation
 * lookups.
 */
package com.velnovex.xiangji;

public final class R$anim {
    public static final int popup_anim_enter = 2130772004;
    public static final int popup_anim_exit = 2130772005;
    public static final int popup_bottom_in = 2130772006;
    public static final int popup_bottom_out = 2130772007;

    private R$anim() {
    }
}
