/*
 * Robolectric tests of SplashActivity's first-launch agreement dialog, its delayed jump to
 * MainActivity and the document links in the dialog text. The agreement flag lives in the default
 * SPUtils store, which setUp clears so each test starts as a first launch. Time moves only on the
 * main looper's virtual clock through waitMillis, so the delay is pinned between 1.4 and 1.6 s
 * without real waiting. Started activities are only recorded, except UserAgreementActivity, which
 * is built from the captured intent.
 */
package com.velnovex.xiangji.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.mine.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
    }

    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs posted work, such as showing the dialog, before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void waitMillis(long millis) {
        // Moves the virtual clock forward and runs each task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstLaunchAgreeOpensMainAfterDelay() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_agree).performClick();
        // The flag is stored at the click, before any delay.
        assertTrue(SPUtils.getInstance().getBoolean("key_is_agree_user_agreement"));

        // At 1400 ms no jump has happened yet.
        waitMillis(1400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // At 1600 ms the jump to MainActivity has been recorded.
        waitMillis(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesAndAsksAgain() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_disagree).performClick();
        // Disagree closes the page at once; the missing flag reads false.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("key_is_agree_user_agreement"));
        // No jump was scheduled, so 2 s later nothing has been started.
        waitMillis(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The flag is still unset, so a new launch asks again.
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterLaunchSkipsDialogAndLeavingCancelsTheJump() {
        SPUtils.getInstance().put("key_is_agree_user_agreement", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // With the flag set, no dialog is shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        // 1500 virtual ms also runs setup's posted work, then the jump.
        waitMillis(1500);
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopping before the delay ends means no jump after 2 s, though the page still finishes.
        left.pause().stop();
        waitMillis(2000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        assertTrue(left.get().isFinishing());
    }

    @Test
    public void linksOpenTheMatchingDocument() {
        SplashActivity splash = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_detail);
        Spanned text = (Spanned) content.getText();
        String[] names = {"《用户协议》", "《隐私政策》"};
        UserAgreementActivity.TYPE[] types = {UserAgreementActivity.TYPE.USER_AGREEMENT, UserAgreementActivity.TYPE.PRIVACY_POLICY};
        for (int i = 0; i < names.length; i++) {
            // The +1 moves the offset past the opening bracket, inside the name's clickable span.
            int at = text.toString().indexOf(names[i]) + 1;
            // Calls the span's onClick directly, as a tap on the link would.
            text.getSpans(at, at, ClickableSpan.class)[0].onClick(content);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(UserAgreementActivity.class.getName(), intent.getComponent().getClassName());

            UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
            // substring(1, 5) drops both brackets of a six-character name, leaving the four
            // characters the page title shows.
            assertEquals(names[i].substring(1, 5), page.binding.tvTitle.getText().toString());
            assertEquals(types[i], intent.getSerializableExtra("intent_agreement_type"));
            // The shadow WebView records the last URL passed to loadUrl.
            String url = shadowOf(page.binding.webView).getLastLoadedUrl();
            assertTrue(url, url.endsWith(i == 0 ? "user_agreement.html" : "privacy_policy.html"));
        }
    }
}
