/*
 * Integer IDs for mipmap image resources, which code hands to Android image-loading APIs by ID.
 * Values rise with the alphabetical names and are inlined into callers as compile-time constants,
 * so any change needs those callers rebuilt.
 */
package com.velnovex.xiangji;

public final class R$mipmap {
    public static final int album_permission_tip = 2131558400;
    public static final int alipay = 2131558401;
    public static final int back_black = 2131558402;
    public static final int back_white = 2131558403;
    public static final int camera_back = 2131558404;
    public static final int camera_filter = 2131558405;
    public static final int camera_location = 2131558406;
    public static final int camera_scale_3_4 = 2131558407;
    public static final int camera_scale_full = 2131558408;
    public static final int camera_switch = 2131558409;
    public static final int camera_switch_sel = 2131558410;
    public static final int camera_take_photo = 2131558411;
    public static final int camera_watermark = 2131558412;
    public static final int checkbox_choose = 2131558413;
    public static final int empty_album = 2131558414;
    /**
     * Numbered entries sort as text. filter_10 (2131558416) therefore lies between filter_1
     * (2131558415) and filter_2 (2131558417), and the set goes from filter_7 straight to filter_9.
     * Code must list these constants explicitly rather than compute an ID from a filter number.
     */
    public static final int filter_1 = 2131558415;
    public static final int filter_10 = 2131558416;
    public static final int filter_2 = 2131558417;
    public static final int filter_3 = 2131558418;
    public static final int filter_4 = 2131558419;
    public static final int filter_5 = 2131558420;
    public static final int filter_6 = 2131558421;
    public static final int filter_7 = 2131558422;
    public static final int filter_9 = 2131558423;
    /**
     * Each plain and _sel pair, such as flash_off 2131558424 and flash_off_sel 2131558425, is two
     * independent IDs. Nothing here links them, so a caller must name both.
     */
    public static final int flash_off = 2131558424;
    public static final int flash_off_sel = 2131558425;
    public static final int flash_open = 2131558426;
    public static final int flash_open_sel = 2131558427;
    public static final int grid_right_arrow = 2131558428;
    public static final int ic_bg_vip = 2131558429;
    public static final int ic_default_avatar = 2131558430;
    public static final int ic_jiaobiao = 2131558431;
    public static final int ic_logo = 2131558432;
    public static final int ic_pay_tui = 2131558433;
    public static final int ic_vip_ads = 2131558434;
    public static final int ic_vip_limit = 2131558435;
    public static final int ic_vip_req = 2131558436;
    public static final int ic_vip_unlock = 2131558437;
    public static final int ic_vip_zskf = 2131558438;
    public static final int ic_wx_login = 2131558439;
    public static final int icon_back_white = 2131558440;
    public static final int item_right = 2131558441;
    public static final int member = 2131558442;
    public static final int nav_icon_back = 2131558443;
    public static final int non_members = 2131558444;
    public static final int photo_tip = 2131558445;
    public static final int select_ic_02 = 2131558446;
    public static final int select_ic_03 = 2131558447;
    public static final int select_ic_05 = 2131558448;
    public static final int video_record = 2131558449;
    public static final int watermask_1 = 2131558450;
    public static final int works_delete = 2131558451;
    public static final int works_share = 2131558452;

    /**
     * The private constructor keeps the class only a namespace for these constants.
     */
    private R$mipmap() {
    }
}
