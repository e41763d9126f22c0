/*
 * Integer IDs for string resources, which code resolves through Android calls such as getString
 * and setText. The text itself therefore lives in resource files and can vary by locale. Each
 * value is a compile-time constant inlined into callers.
 */
package com.velnovex.xiangji;

public final class R$string {
    public static final int app_name = 2131820572;
    public static final int camera_permission_tip = 2131820580;
    /**
     * An ID only leads to text at lookup time, since none of these constants carries the string.
     * Changing wording means editing resources, not this class.
     */
    public static final int hello_blank_fragment = 2131820614;
    public static final int me_about_us = 2131820638;
    public static final int me_audio_works = 2131820639;
    public static final int me_contact_us = 2131820640;
    public static final int me_login_in = 2131820641;
    public static final int me_login_out = 2131820642;
    public static final int me_member = 2131820643;
    public static final int me_privacy = 2131820644;
    public static final int me_user_agreement = 2131820645;
    public static final int me_video_works = 2131820646;
    public static final int me_works = 2131820647;
    public static final int mine_title = 2131820648;
    public static final int nav_camera = 2131820686;
    public static final int nav_edit_pic = 2131820687;
    public static final int nav_mine = 2131820688;
    public static final int nav_video = 2131820689;
    public static final int read_album_permission_tip = 2131820771;
    public static final int title_sign_out = 2131820774;
    public static final int video_permission_tip = 2131820775;

    private R$string() {
    }
}
