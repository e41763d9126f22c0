/*
 * Integer IDs for drawable resources. Code passes them to Android APIs that load a Drawable or set
 * a background by ID. As in the other holder classes here, each value is a compile-time constant
 * inlined into callers. A value is only meaningful as a drawable ID, so it must not be handed to
 * lookups for other resource types.
 */
package com.velnovex.xiangji;

public final class R$drawable {
    public static final int circle_000000_40 = 2131165283;
    public static final int circle_48 = 2131165284;
    public static final int horizontal_progress_drawable = 2131165290;
    public static final int ic_about_us_account_circle_24 = 2131165291;
    public static final int ic_about_us_info_24 = 2131165292;
    public static final int ic_about_us_warning_24 = 2131165293;
    public static final int ic_close_black = 2131165295;
    public static final int ic_me_contact_page_24 = 2131165297;
    public static final int ic_me_content_paste_24 = 2131165298;
    public static final int ic_me_insert_emoticon_24 = 2131165299;
    public static final int ic_me_perm_device_information_24 = 2131165300;
    public static final int ic_me_text_snippet_24 = 2131165301;
    public static final int ic_me_work_save_24 = 2131165302;
    public static final int ic_nav_edit_note_24 = 2131165307;
    public static final int ic_nav_linked_camera_24 = 2131165308;
    public static final int ic_nav_person_outline_24 = 2131165309;
    public static final int ic_nav_videocam_24 = 2131165310;
    public static final int rect_46bb36_25 = 2131165405;
    public static final int rect_black_40_8 = 2131165406;
    public static final int rect_ffffff_4 = 2131165407;
    public static final int rect_ffffff_8 = 2131165408;
    public static final int rect_ffffff_stork_2 = 2131165409;
    public static final int rect_ffffff_top_8 = 2131165410;
    public static final int rect_main_color_4 = 2131165411;
    public static final int rect_main_color_8 = 2131165412;
    public static final int rect_stork_main_color_4 = 2131165413;
    /**
     * sel_filter_text_color is a drawable ID, separate from the sel_ color IDs in R$color. Passing
     * it where a color ID is expected does not refer to a color resource.
     */
    public static final int sel_filter_text_color = 2131165414;
    public static final int shape_ver_line = 2131165415;
    public static final int shape_vip_menu_nor = 2131165416;
    public static final int shape_vip_menu_sel = 2131165417;

    private R$drawable() {
    }
}
