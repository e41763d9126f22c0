/*
 * Integer IDs for layout XML resources, which code passes to Android inflation and content-view
 * calls to build a view tree. Values rise with the alphabetical names and are inlined into callers
 * as compile-time constants.
 */
package com.velnovex.xiangji;

public final class R$layout {
    public static final int activity_about_us = 2131427356;
    public static final int activity_album = 2131427357;
    public static final int activity_edit_watermark = 2131427358;
    public static final int activity_location_list = 2131427359;
    public static final int activity_login = 2131427360;
    public static final int activity_main = 2131427361;
    public static final int activity_pic_preview = 2131427362;
    public static final int activity_splash = 2131427363;
    public static final int activity_user_agreement = 2131427364;
    public static final int activity_vip = 2131427365;
    public static final int dialog_agreement = 2131427387;
    public static final int dialog_loading = 2131427388;
    public static final int dialog_show_tip = 2131427389;
    public static final int fragment_camera = 2131427390;
    public static final int fragment_edit_pic = 2131427391;
    public static final int fragment_mine = 2131427392;
    public static final int fragment_pic_slide = 2131427393;
    public static final int fragment_video = 2131427394;
    public static final int fragment_watermark_dialog = 2131427395;
    public static final int fragment_watermark_type = 2131427396;
    public static final int item_album = 2131427397;
    public static final int item_camera_filter = 2131427398;
    public static final int item_picture = 2131427399;
    public static final int item_poi = 2131427400;
    public static final int item_vip_menu = 2131427401;
    public static final int item_watermark = 2131427402;
    public static final int popup_camera_filter = 2131427467;
    public static final int popup_contact_us = 2131427468;
    public static final int popup_permission_tip = 2131427469;
    public static final int popup_watermark_list = 2131427470;
    /**
     * rv_item_wm_item is a layout ID, whereas R$id has the similar view ID rv_wm_item. Inflating
     * with the view ID, or searching views with the layout ID, does not refer to the intended
     * resource.
     */
    public static final int rv_item_wm_item = 2131427493;
    /**
     * These two layouts hold adjacent values, 2131427514 and 2131427515, only because of name
     * order. Adding a resource whose name sorts between them would break any code that reached one
     * by adding one to the other.
     */
    public static final int work_wm_attendance_punch_card = 2131427514;
    public static final int work_wm_item_attendance_punch_card = 2131427515;

    private R$layout() {
    }
}
