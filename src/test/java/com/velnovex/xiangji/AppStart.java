/*
 * Runs the app against a StubServer, with the backend address and map data passed through system
 * properties. Each step drains the main looper with idle, which also sleeps in real time so
 * replies from other threads can be posted back. show prints a screen's texts and writes a PNG;
 * printTexts walks the view tree depth first. The server is stopped in finally even when a lookup
 * or cast fails.
 */
package com.velnovex.xiangji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velnovex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user would on a first launch, from the manifest's launcher intent: the
 * agreement dialog, agree, 1.5 s, the main screen. Prints each screen's visible texts and saves a
 * screenshot of each under target/screens (drawn where the machine has Robolectric's native
 * graphics). Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port passed is 0; the port actually in use is read back with port() below.
        StubServer server = StubServer.start("stubs/server/data.sample.json", 0);
        // Set before any activity is built, so code reading these properties when screens start
        // sees the stub addresses.
        System.setProperty("xiangji.backend", "http://127.0.0.1:" + server.port());
        System.setProperty("amap.data.file", "stubs/data/poi.sample.json");
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher class comes from the manifest, so the test follows whichever activity
            // is marked as launcher.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, resume and visible in one call.
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            idle(0);
            // The most recent dialog is the agreement dialog the splash just showed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            show("splash-dialog", dialog.getWindow().getDecorView());

            dialog.findViewById(R.id.btn_dialog_agree).performClick();
            // 1500 virtual ms reaches the splash's delayed jump.
            idle(1500);
            // Robolectric only records the started intent, so the next screen is built by hand
            // from it.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(1000);
            BottomNavigationView nav = main.findViewById(R.id.nav_view);
            System.out.println("tab: " + nav.getMenu().findItem(nav.getSelectedItemId()).getTitle());
            show("main", main.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void idle(long millis) throws InterruptedException {
        // Advances the virtual clock and runs every task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Real time for network callbacks on other threads to post their results.
        Thread.sleep(300);
        // Runs whatever was posted during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        // A root never laid out has zero width; createBitmap throws on a zero size, so it is
        // measured 1080 wide exactly, up to 1920 tall, and laid out.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens under the working directory when missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) return;
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
