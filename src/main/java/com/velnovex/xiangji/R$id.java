/*
 * Integer IDs for views and other named elements declared in layout, menu and navigation XML, used
 * with calls such as findViewById to locate those elements. One value stands for a name across
 * every layout that declares it, so the same ID can occur on several screens. A lookup then finds
 * whichever matching view the searched hierarchy holds. The values rise with the alphabetical
 * field order and are copied into callers as compile-time constants.
 */
package com.velnovex.xiangji;

public final class R$id {
    /**
     * Value order follows the sorted names, not screen position or use, so no ID may be derived
     * from another by adding an offset: agree is 2131230808, while its counterpart disagree is
     * 2131230929.
     */
    public static final int agree = 2131230808;
    public static final int animateIv = 2131230814;
    public static final int btn_back = 2131230843;
    public static final int btn_login = 2131230846;
    public static final int btn_pay = 2131230847;
    public static final int btn_privacy2 = 2131230848;
    public static final int btn_privacy4 = 2131230849;
    public static final int cameraView = 2131230855;
    /**
     * cb_agree, tv_agree and agree are three separate names with three separate values. A click
     * handler that switches on the view ID must list the exact one it means.
     */
    public static final int cb_agree = 2131230859;
    public static final int cb_ali_pay = 2131230860;
    public static final int cb_wx_pay = 2131230862;
    public static final int cl_user = 2131230878;
    public static final int cl_vip_feature = 2131230879;
    public static final int container = 2131230889;
    public static final int dataTv = 2131230902;
    public static final int dialog_bt_dis = 2131230917;
    public static final int dialog_bt_ok = 2131230918;
    public static final int dialog_loading_view = 2131230920;
    public static final int dialog_tv_text = 2131230921;
    public static final int dialog_tv_title = 2131230922;
    public static final int disagree = 2131230929;
    public static final int fl_ad = 2131230969;
    public static final int fl_watermark_dialog = 2131230970;
    public static final int guideline = 2131230993;
    /**
     * horizontal and vertical are ordinary ID names holding 2131231002 and 2131231456. They share
     * nothing with the scrollOrientation attribute ID in R$attr, which has its own value.
     */
    public static final int horizontal = 2131231002;
    public static final int iv_album = 2131231026;
    public static final int iv_animate = 2131231027;
    public static final int iv_avatar = 2131231028;
    public static final int iv_back = 2131231029;
    public static final int iv_camera_flash = 2131231030;
    public static final int iv_camera_scale = 2131231031;
    public static final int iv_camera_switch = 2131231032;
    public static final int iv_close = 2131231033;
    public static final int iv_filter = 2131231034;
    public static final int iv_filter_icon = 2131231035;
    public static final int iv_head = 2131231036;
    public static final int iv_location = 2131231037;
    public static final int iv_logo = 2131231038;
    public static final int iv_new = 2131231039;
    public static final int iv_pic_slide = 2131231040;
    public static final int iv_select_btn = 2131231044;
    public static final int iv_share = 2131231045;
    public static final int iv_take_photo = 2131231047;
    public static final int iv_temp_01 = 2131231048;
    public static final int iv_toolbar_back = 2131231049;
    public static final int iv_vip_status = 2131231050;
    public static final int iv_watermark = 2131231051;
    public static final int iv_watermark_icon = 2131231052;
    public static final int iv_wx = 2131231053;
    public static final int ll_about_us = 2131231074;
    public static final int ll_album = 2131231075;
    public static final int ll_ali_pay = 2131231076;
    public static final int ll_bottom_tool = 2131231077;
    public static final int ll_camera_filter = 2131231078;
    public static final int ll_connect_us = 2131231079;
    public static final int ll_del = 2131231080;
    public static final int ll_filter = 2131231081;
    public static final int ll_icon_stork = 2131231082;
    public static final int ll_location = 2131231083;
    public static final int ll_login = 2131231084;
    public static final int ll_logoff = 2131231085;
    public static final int ll_member_center = 2131231086;
    public static final int ll_navigation = 2131231087;
    public static final int ll_pay = 2131231088;
    public static final int ll_placeholder = 2131231089;
    public static final int ll_privacy = 2131231091;
    public static final int ll_recording_history = 2131231092;
    public static final int ll_share = 2131231093;
    public static final int ll_time_root = 2131231095;
    public static final int ll_user_agreement = 2131231096;
    public static final int ll_version_info = 2131231097;
    public static final int ll_watermark = 2131231098;
    public static final int ll_wx_pay = 2131231099;
    public static final int map_view = 2131231108;
    /**
     * mobile_navigation here is the element ID 2131231135, while R$navigation.mobile_navigation is
     * the graph resource 2131623936. The same name in two classes gives two unrelated ints, so
     * code must take the constant from the class matching the resource type it needs.
     */
    public static final int mobile_navigation = 2131231135;
    public static final int nav_host_fragment_activity_main = 2131231170;
    public static final int nav_view = 2131231172;
    public static final int navigation = 2131231173;
    /**
     * navigation_camera and navigation_me are plain ints. Code that matches a selected item
     * against them compares numbers, so a changed value only takes effect in callers after they
     * are recompiled.
     */
    public static final int navigation_camera = 2131231178;
    public static final int navigation_me = 2131231180;
    public static final int picIv = 2131231211;
    public static final int picRv = 2131231212;
    public static final int placeholderIv = 2131231215;
    public static final int progress = 2131231219;
    public static final int progressBar1 = 2131231220;
    public static final int rl_permission_request = 2131231248;
    public static final int rl_placeholder = 2131231249;
    public static final int rl_toolbar = 2131231251;
    public static final int rl_top_tool = 2131231252;
    public static final int rv_album = 2131231259;
    public static final int rv_camera_filter = 2131231260;
    public static final int rv_location = 2131231261;
    public static final int rv_menu = 2131231262;
    public static final int rv_watermark = 2131231263;
    public static final int rv_wm_item = 2131231264;
    public static final int scrollView = 2131231273;
    public static final int selectIv = 2131231285;
    public static final int sliding_tab_Layout = 2131231300;
    public static final int subview = 2131231330;
    public static final int tipTextView = 2131231376;
    /**
     * tv1, tv2 and tv3 sort before tv_agree because digits order before the underscore. That is
     * why their values, 2131231397 to 2131231399, are lower than tv_agree's 2131231403.
     */
    public static final int tv1 = 2131231397;
    public static final int tv2 = 2131231398;
    public static final int tv3 = 2131231399;
    public static final int tv_agree = 2131231403;
    public static final int tv_content = 2131231405;
    public static final int tv_cur_time = 2131231406;
    public static final int tv_expire_date = 2131231411;
    public static final int tv_filter_title = 2131231412;
    public static final int tv_i_know = 2131231414;
    public static final int tv_info = 2131231415;
    public static final int tv_login_status = 2131231416;
    public static final int tv_no_data = 2131231418;
    public static final int tv_other_info = 2131231419;
    public static final int tv_price = 2131231420;
    public static final int tv_price1 = 2131231421;
    public static final int tv_privacy1 = 2131231422;
    public static final int tv_privacy3 = 2131231423;
    public static final int tv_refuse = 2131231425;
    public static final int tv_req_permission = 2131231426;
    public static final int tv_save_wm_btn = 2131231427;
    public static final int tv_title = 2131231430;
    public static final int tv_title1 = 2131231431;
    public static final int tv_title2 = 2131231432;
    public static final int tv_title3 = 2131231433;
    public static final int tv_title4 = 2131231434;
    public static final int tv_toolbar_back = 2131231435;
    public static final int tv_toolbar_right = 2131231436;
    public static final int tv_toolbar_title = 2131231437;
    public static final int tv_user_name = 2131231439;
    public static final int tv_username = 2131231440;
    public static final int tv_version = 2131231441;
    public static final int tv_vip_info = 2131231442;
    public static final int tv_watermark_title = 2131231443;
    public static final int tv_wm_item_content = 2131231444;
    public static final int tv_wm_item_title = 2131231445;
    public static final int tv_yuan = 2131231446;
    public static final int vertical = 2131231456;
    public static final int view_divide = 2131231461;
    /**
     * Like every entry, vp_preview and vp_search are bare ints with no type checking. Looking one
     * up on a view tree that lacks it makes findViewById return null rather than fail at compile
     * time.
     */
    public static final int vp_preview = 2131231469;
    public static final int vp_search = 2131231470;
    public static final int webView = 2131231471;

    /**
     * The private constructor means the holder is never instantiated; all members are static.
     */
    private R$id() {
    }
}
