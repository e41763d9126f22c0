/*
 * Robolectric tests for the account pages: the login checks, WeChat's login reply, log-out,
 * account deletion and the member centre. Login state lives in the SPUtils store "sp_name_login",
 * which is emptied before each test so every test starts logged out. Tests that need the backend
 * start a StubServer from a JSON data file and point OkHttpUtils.BACKEND_PROPERTY at its port.
 * tearDown clears that property again. Server replies arrive off the main thread, so those tests
 * poll with CameraFragmentTest.waitFor instead of a single idle.
 */
package com.velnovex.xiangji.activities.mine;

import static com.velnovex.xiangji.fragment.CameraFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velnovex.stubserver.StubServer;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.event.WXLoginEvent;
import com.velnovex.xiangji.fragment.MineFragment;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.widget.LoadingDialog;
import com.velnovex.xiangji.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MineActivitiesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private SPUtils login;

    @Before
    public void setUp() {
        // key_user_uuid is read back through this same store, and an empty value means logged out.
        login = SPUtils.getInstance("sp_name_login");
        login.clear();
    }

    @After
    public void tearDown() {
        // Clearing the backend URL stops a later test from reaching a server that has already
        // stopped.
        System.clearProperty(OkHttpUtils.BACKEND_PROPERTY);
    }

    /**
     * Runs the tasks posted to the main looper so the toasts, dialogs and events they produce
     * become visible.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() {
        // Reads the message TextView of the most recent toast, so it reflects only the last toast
        // shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks a view inside a dialog and then idles, so any dialog or toast the click opens can be
     * fetched at once.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void loginChecksInOrderThenEventFinishes() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.btnLogin.performClick();
        idle();
        assertEquals("您还没有安装微信", toastText());

        PackageInfo weChat = new PackageInfo();
        // The installed-package check looks for this package name.
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so the same connection can be put back after the
        // offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.binding.btnLogin.performClick();
        idle();
        assertEquals("网络中断,请检查网络", toastText());

        shadowOf(cm).setActiveNetworkInfo(online);
        activity.binding.btnLogin.performClick();
        idle();
        // The agreement reminder is added as a TextView inside the container, and nothing is
        // started yet.
        assertTrue(tooltipShown(activity.binding.container, "请先阅读并同意协议"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Tapping the privacy text also ticks the agreement box.
        activity.binding.tvPrivacy1.performClick();
        assertTrue(activity.binding.cbAgree.isChecked());
        activity.binding.btnLogin.performClick();
        idle();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        // The login event carries no data, and posting it is enough for the page to finish with
        // RESULT_OK.
        EventBus.getDefault().post(new WXLoginEvent());
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * Only the container's direct children are searched, not nested views.
     */
    private static boolean tooltipShown(ViewGroup container, String text) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return true;
        }
        return false;
    }

    @Test
    public void weChatReplyLogsInThroughServerAndMineTabShowsTheUser() throws Exception {
        File data = folder.newFile("data.json");
        // The data file maps WeChat code CODE-1 to user u-1001, who has vip_level 1; any other
        // code has no mapping.
        Files.write(data.toPath(), ("{\"wechat\":{\"CODE-1\":\"u-1001\"},"
                + "\"users\":[{\"userUUID\":\"u-1001\",\"nickname\":\"小明\",\"vip_level\":1}]}").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server pick a free port, which port() then reports.
        StubServer server = StubServer.start(data.getPath(), 0);
        try {
            System.setProperty(OkHttpUtils.BACKEND_PROPERTY, "http://127.0.0.1:" + server.port());
            // The Mine tab and the login page are both open before the reply, so the test can see
            // each of them react.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MineFragment mine = new MineFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
            LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class).setup().get();

            // An unknown code makes the entry page finish at once and show a failure toast. No
            // uuid is stored, since getString returns "" for a missing key, and the login page
            // stays open.
            WXEntryActivity entry = weChatReplies("UNKNOWN");
            assertTrue(entry.isFinishing());
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("登录失败", toastText());
            assertEquals("", login.getString("key_user_uuid"));
            assertFalse(loginPage.isFinishing());

            // A known code stores the uuid and finishes the login page with RESULT_OK. The Mine
            // tab then shows the nickname, and "(会员)" for vip_level 1.
            weChatReplies("CODE-1");
            waitFor(loginPage::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(loginPage).getResultCode());
            assertEquals("u-1001", login.getString("key_user_uuid"));
            waitFor(() -> "小明".contentEquals(mine.binding.tvUsername.getText()));
            assertEquals("(会员)", mine.binding.tvVipInfo.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** WeChat's answer to the login request, delivered to the page it names. */
    private static WXEntryActivity weChatReplies(String code) {
        // A new entry activity is built for each reply and given an ERR_OK SendAuth response
        // directly through onResp.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void logOutAfterConfirmClearsLoginAndOpensLogin() {
        // Storing a uuid makes the page start in the logged-in state, with the row labelled for
        // logging out.
        login.put("key_user_uuid", "u-1001");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("登出账户", activity.binding.tvLoginStatus.getText().toString());
        activity.binding.llLogin.performClick();
        idle();
        // One confirmation is enough: it clears the uuid, opens LoginActivity and finishes this
        // page.
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        assertEquals("", login.getString("key_user_uuid"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountDeletionGoesThroughServer() throws Exception {
        File data = folder.newFile("data.json");
        // The server holds only u-1001, so deleting any other uuid fails.
        Files.write(data.toPath(), "{\"users\":[{\"userUUID\":\"u-1001\",\"nickname\":\"小明\"}]}".getBytes(StandardCharsets.UTF_8));
        StubServer server = StubServer.start(data.getPath(), 0);
        try {
            System.setProperty(OkHttpUtils.BACKEND_PROPERTY, "http://127.0.0.1:" + server.port());
            login.put("key_user_uuid", "u-1001");
            AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkInfo online = cm.getActiveNetworkInfo();

            // Network off: both confirmations, then only a toast.
            shadowOf(cm).setActiveNetworkInfo(null);
            activity.binding.llLogoff.performClick();
            idle();
            click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
            Dialog second = ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.txt_sign_out),
                    ((TextView) second.findViewById(R.id.tv_content)).getText().toString());
            click(second, R.id.tv_confirm);
            assertEquals("网络中断,请检查网络", toastText());
            assertEquals("u-1001", login.getString("key_user_uuid"));

            shadowOf(cm).setActiveNetworkInfo(online);
            // The server refuses an account it doesn't hold: the login stays.
            login.put("key_user_uuid", "u-9");
            Dialog loading = confirmDeletion(activity);
            waitFor(() -> !loading.isShowing());
            assertEquals("注销失败", toastText());
            assertEquals("u-9", login.getString("key_user_uuid"));
            assertFalse(activity.isFinishing());

            // A known uuid is deleted: the uuid is cleared, the loading dialog is gone,
            // LoginActivity opens and the page finishes.
            login.put("key_user_uuid", "u-1001");
            Dialog deleting = confirmDeletion(activity);
            // The cleared uuid is the last visible effect of a successful deletion, so it is what
            // the test waits on.
            waitFor(() -> login.getString("key_user_uuid").isEmpty());
            assertFalse(deleting.isShowing());
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }

    /**
     * Goes through both confirmations with the network on, then returns the loading dialog that
     * appears while the request runs.
     */
    private static Dialog confirmDeletion(AboutUsActivity activity) {
        activity.binding.llLogoff.performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        return loading;
    }

    @Test
    public void memberCentreShowsStoredMemberState() {
        login.put("key_user_uuid", "u-1001");
        login.put("key_user_nick_name", "小明");
        login.put("key_user_vip_level", 1);
        // The expected "30天" matches 2592000 / 86400 = 30, so the page turns this stored value
        // into whole days on that basis.
        login.put("key_user_vip_time_left", 2592000L);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("小明", activity.binding.tvNickName.getText().toString());
        assertEquals("会员状态：会员", activity.binding.tvVipLevel.getText().toString());
        assertEquals("剩余时间：30天", activity.binding.tvTimeLeft.getText().toString());
    }
}
