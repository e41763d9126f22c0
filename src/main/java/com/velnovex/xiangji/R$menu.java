package com.velnovex.xiangji;

/**
 * ID of the single menu resource, a constant for menu inflation calls.
 */
public final class R$menu {
    public static final int bottom_nav_menu = 2131492864;

    private R$menu() {
    }
}
