/*
 * Robolectric tests of MainActivity's start-up refresh, tab switching and back handling, run
 * against a StubServer loaded with sample data. Each test starts from cleared default and login
 * preference stores, a null AppDatabase singleton and the backend property pointing at the stub.
 * The test object is registered on EventBus, so updates counts UserInfoUpdate posts. waitFor polls
 * a condition while draining the main looper, because server replies come back from other threads.
 */
package com.velnovex.xiangji.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.stubserver.StubServer;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.WatermarkTempBean;
import com.velnovex.xiangji.event.UserInfoUpdate;
import com.velnovex.xiangji.fragment.CameraFragment;
import com.velnovex.xiangji.fragment.EditPicFragment;
import com.velnovex.xiangji.fragment.MineFragment;
import com.velnovex.xiangji.fragment.VideoFragment;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.utlis.BaseUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;
    /**
     * Incremented by onUserInfoUpdate; tests compare it with exact counts, so an extra post fails
     * them.
     */
    private int updates;

    @Before
    public void setUp() throws Exception {
        // Drops the singleton so getInstance builds a new database for this test.
        AppDatabase.instance = null;
        SPUtils.getInstance().clear();
        SPUtils.getInstance("sp_name_login").clear();
        server = StubServer.start("stubs/server/data.sample.json", 0);
        System.setProperty(OkHttpUtils.BACKEND_PROPERTY, "http://127.0.0.1:" + server.port());
        // EventBus throws on registering a class with no @Subscribe method; onUserInfoUpdate is
        // that method.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        AppDatabase.instance.close();
        EventBus.getDefault().unregister(this);
        // Cleared so later test classes do not inherit the stub address.
        System.clearProperty(OkHttpUtils.BACKEND_PROPERTY);
        server.stop();
    }

    @Subscribe
    public void onUserInfoUpdate(UserInfoUpdate event) {
        updates++;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms real sleep, about 5 s plus idle time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the activity posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Object shownTab(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.util_main_fragment_container);
        // Navigation makes the current destination the host's primary navigation fragment, so it
        // is the tab on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void opensOnCameraTabSwitchesTabsAndRefreshesFromServer() throws Exception {
        SPUtils login = SPUtils.getInstance("sp_name_login");
        login.put("key_user_uuid", "u-1001");
        // A stale nickname lets the wait tell when the server's record has replaced it.
        login.put("key_user_nick_name", "旧名字");
        MainActivity activity = launch();

        // The camera tab is the one selected at launch.
        assertEquals(R.id.navigation_camera, activity.binding.navView.getSelectedItemId());
        assertTrue(shownTab(activity) instanceof CameraFragment);

        // The stored user is refreshed from the server's record; the contact setting is stored.
        waitFor(() -> "小明".equals(login.getString("key_user_nick_name"))
                && !SPUtils.getInstance().getString("key_qq_info").isEmpty());
        assertEquals("u-1001", login.getString("key_user_uuid"));
        assertEquals(1, login.getInt("key_user_vip_level"));
        assertEquals(2592000L, login.getLong("key_user_vip_time_left"));
        assertEquals("客服QQ：800012345", SPUtils.getInstance().getString("key_qq_info"));
        // One launch gives exactly one UserInfoUpdate.
        assertEquals(1, updates);

        // ids and tabs pair by index; the order ends on the camera tab, so the start tab is also
        // clicked back into.
        int[] ids = {R.id.navigation_edit_pic, R.id.navigation_video, R.id.navigation_mine, R.id.navigation_camera};
        Class<?>[] tabs = {EditPicFragment.class, VideoFragment.class, MineFragment.class, CameraFragment.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ids[i], activity.binding.navView.getSelectedItemId());
            // The class name is the failure message, naming the tab that did not show.
            assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(shownTab(activity)));
        }
    }

    @Test
    public void serverAnswersDecideStoredLoginAndContact() throws Exception {
        SPUtils login = SPUtils.getInstance("sp_name_login");

        // An id the server does not know: the whole login store is wiped, the event still posted.
        login.put("key_user_uuid", "u-gone");
        // A second key lets the check below show that more than the uuid is removed.
        login.put("key_user_nick_name", "旧名字");
        launch();
        // Waits until both the event and the contact setting have arrived.
        waitFor(() -> updates == 1 && !SPUtils.getInstance().getString("key_qq_info").isEmpty());
        // getAll is empty only when every key in the login store is gone.
        assertTrue(login.getAll().isEmpty());

        // Server down: the contact setting is reset to "", the stored login is kept, no event.
        login.put("key_user_uuid", "u-1001");
        // With the server stopped, both requests of the next launch fail.
        server.stop();
        launch();
        // The default "unset" tells a stored "" apart from a missing key; the earlier launch
        // stored a non-empty value, so this passes only once it is reset.
        waitFor(() -> SPUtils.getInstance().getString("key_qq_info", "unset").isEmpty());
        // Gives a late UserInfoUpdate time to land before checking none came.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u-1001", login.getString("key_user_uuid"));
        // Still the single event from the first launch.
        assertEquals(1, updates);

        // Every launch reseeds the template table: it holds exactly the one template.
        List<WatermarkTempBean> rows = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getWorkList();
        // Two launches in this test still leave one row.
        assertEquals(1, rows.size());
        assertEquals("通用", rows.get(0).getWmName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // A first press only shows a toast.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The toast's text is read from its standard message view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("再按一次退出应用", toast.getText().toString());

        // The rule reads the wall clock: a second press after more than 2 s only toasts again and
        // restarts the window; the next one right after it closes the app.
        Thread.sleep(2100);
        // More than 2 s after the first press, this counts as a first press again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // finish() sets isFinishing at once, so no idle is needed.
        assertTrue(activity.isFinishing());
    }
}
