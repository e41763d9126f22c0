/*
 * Exercises the profile fragment against stored login data. Preferences are written through
 * SPUtils and a UserInfoUpdate event is posted on the default EventBus. The looper is then idled
 * and the name, member label, avatar and member icon are read back. A second test covers the
 * contact popup, its single-instance behaviour, its close button and the switch from the built-in
 * QQ text to a stored one. Each test starts from cleared preferences and a freshly added fragment.
 */
package com.velnovex.xiangji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.activities.mine.VipActivity;
import com.velnovex.xiangji.event.UserInfoUpdate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by start and used to read which activities the fragment started.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Clearing both the login store and the default store makes every test begin as a guest
        // with no stored contact text.
        SPUtils.getInstance("sp_name_login").clear();
        SPUtils.getInstance().clear();
    }

    /**
     * commitNow attaches the fragment and creates its views at once, and idling the looper lets
     * posted setup run before the binding is read.
     */
    private MineFragment start() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void guestThenUserAfterUserInfoUpdate() {
        MineFragment fragment = start();
        assertEquals("未登录游客", fragment.binding.tvUsername.getText().toString());
        assertEquals("(非会员)", fragment.binding.tvVipInfo.getText().toString());
        // As a guest, the avatar leads to login and the member area leads to the membership page.
        fragment.binding.ivAvatar.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.binding.llMemberCenter.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SPUtils login = SPUtils.getInstance("sp_name_login");
        login.put("key_user_uuid", "u-1001");
        login.put("key_user_nick_name", "小明");
        // The head image is left empty; the nickname and level are what the checks below read.
        login.put("key_user_head_img", "");
        login.put("key_user_vip_level", 1);
        // The event prompts the fragment to re-read the store; idling the looper lets that
        // handling finish before the views are read.
        EventBus.getDefault().post(new UserInfoUpdate());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小明", fragment.binding.tvUsername.getText().toString());
        assertEquals("(会员)", fragment.binding.tvVipInfo.getText().toString());
        // A logged-in user's avatar is disabled, so it no longer opens login.
        assertFalse(fragment.binding.ivAvatar.isEnabled());
        // getCreatedFromResId tells which resource the shown drawable was built from, here the
        // yellow member icon for level 1.
        assertEquals(R.drawable.ic_vip_yellow, shadowOf(fragment.binding.ivVipStatus.getDrawable()).getCreatedFromResId());

        // Logged out: a guest again, with the grey member icon.
        login.clear();
        EventBus.getDefault().post(new UserInfoUpdate());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未登录游客", fragment.binding.tvUsername.getText().toString());
        assertEquals(R.drawable.ic_vip_gray, shadowOf(fragment.binding.ivVipStatus.getDrawable()).getCreatedFromResId());

        // Level 0 is a user who is not a member.
        login.put("key_user_uuid", "u-1001");
        login.put("key_user_vip_level", 0);
        EventBus.getDefault().post(new UserInfoUpdate());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("(非会员)", fragment.binding.tvVipInfo.getText().toString());
        assertEquals(R.drawable.ic_vip_gray, shadowOf(fragment.binding.ivVipStatus.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void contactPopupShowsStoredContactOrFallback() {
        MineFragment fragment = start();
        fragment.binding.llConnectUs.performClick();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // With no key_qq_info stored, the popup shows its built-in QQ text.
        assertEquals("客服QQ：123456789", qqText(popup));
        // A second tap while it shows opens no second popup.
        fragment.binding.llConnectUs.performClick();
        // getLatestPopupWindow still returns the first popup, so the second tap showed no new one.
        assertSame(popup, latestPopup());
        popup.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(popup.isShowing());

        // A stored key_qq_info replaces the built-in text the next time the popup opens.
        SPUtils.getInstance().put("key_qq_info", "客服QQ：800012345");
        fragment.binding.llConnectUs.performClick();
        assertEquals("客服QQ：800012345", qqText(latestPopup()));
    }

    /**
     * Robolectric's application shadow records the most recently shown PopupWindow.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String qqText(PopupWindow popup) {
        return ((TextView) popup.getContentView().findViewById(R.id.tv_qq_info)).getText().toString();
    }
}
