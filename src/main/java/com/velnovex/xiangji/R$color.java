/*
 * Integer IDs for color resources. Code turns them into actual colors through Android's resource
 * APIs; the numbers are never color values themselves. The values rise with the alphabetical field
 * order. As final int constants, they are inlined into every caller at compile time.
 */
package com.velnovex.xiangji;

public final class R$color {
    public static final int bg_color = 2131034145;
    public static final int black = 2131034146;
    public static final int color000000_30 = 2131034160;
    public static final int color000000_60 = 2131034161;
    public static final int color_000000_55 = 2131034162;
    public static final int color_1D1E22 = 2131034163;
    public static final int color_333333 = 2131034164;
    public static final int color_46bb36 = 2131034165;
    public static final int color_666666 = 2131034166;
    public static final int color_999999 = 2131034167;
    public static final int color_9B9B9B = 2131034168;
    public static final int color_B5BFCD = 2131034169;
    public static final int color_CCCCCC = 2131034170;
    public static final int color_D3D3D3 = 2131034171;
    public static final int color_EBEBEB = 2131034172;
    public static final int main_color = 2131034221;
    public static final int nav_color = 2131034307;
    public static final int purple_200 = 2131034362;
    public static final int purple_500 = 2131034363;
    public static final int purple_700 = 2131034364;
    /**
     * The sel_ entries are ordinary color IDs in the same table. Whatever they resolve to is
     * defined by the resource, not by anything in this class.
     */
    public static final int sel_color_333333 = 2131034372;
    public static final int sel_color_999999 = 2131034373;
    public static final int sel_color_white = 2131034374;
    public static final int sel_main = 2131034375;
    public static final int teal_200 = 2131034382;
    public static final int teal_700 = 2131034383;
    public static final int white = 2131034388;

    /**
     * The private constructor keeps the class a pure holder of static constants that is never
     * instantiated.
     */
    private R$color() {
    }
}
