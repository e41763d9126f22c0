package com.velnovex.xiangji;

/**
 * ID of the navigation graph, not the same-named R$id value.
 */
public final class R$navigation {
    public static final int mobile_navigation = 2131623936;

    private R$navigation() {
    }
}
