/*
 * IDs of theme and style resources, passed by ID wherever code applies a theme or style.
 */
package com.velnovex.xiangji;

public final class R$style {
    public static final int BottomInAndOutStyle = 2131886310;
    public static final int LaunchTheme = 2131886315;
    public static final int MyDialogStyle = 2131886326;
    public static final int PopInAnimal = 2131886348;
    public static final int Theme_WatermarkCamera = 2131886564;

    private R$style() {
    }
}
