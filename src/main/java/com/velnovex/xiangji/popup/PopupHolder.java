/*
 * Builds a full-width, content-height CommonPopupWindow from a layout resource, with a bottom
 * animation style, touch outside enabled and a 0.5 background level, handing the inflated view to
 * viewInterface for binding.
 */
package com.velnovex.xiangji.popup;

import android.app.Activity;
import android.view.ViewGroup;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.widget.CommonPopupWindow;

public class PopupHolder {

    public static CommonPopupWindow bottomPopupWindow(Activity activity,
                                                      int layoutResId,
                                                      CommonPopupWindow.ViewInterface viewInterface) {
        return new CommonPopupWindow.Builder(activity)
                .setView(layoutResId)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(viewInterface)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.main_menu_animstyle_bottom)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }
}
