/*
 * Checks that the video and picture-editing fragments cover themselves with a permission overlay
 * until the needed permission is granted. A full pause-to-resume cycle of the host activity makes
 * them check again. For the picture fragment it also checks three things: the gallery picker
 * starts once when access appears, does not start on the next return, and starts again on a tap of
 * the request button.
 */
package com.velnovex.xiangji.fragment;

import static com.velnovex.xiangji.fragment.CameraFragmentTest.host;
import static com.velnovex.xiangji.fragment.CameraFragmentTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditPicVideoFragmentTest {
    /**
     * Robolectric gives each test a fresh application, so permissions granted here don't carry
     * between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void videoOverlayUntilCameraPermission() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoFragment f = host(c.get(), new VideoFragment());
        assertEquals(View.VISIBLE, f.binding.rlPermissionRequest.getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Leaving and coming back to the activity is what lets the fragment see the newly granted
        // camera permission.
        c.pause().stop().restart().start().resume();
        idle();
        assertEquals(View.GONE, f.binding.rlPermissionRequest.getVisibility());
    }

    @Test
    public void editOverlayAndGallery() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        EditPicFragment f = host(c.get(), new EditPicFragment());
        assertEquals(View.VISIBLE, f.binding.rlPermissionRequest.getVisibility());
        // No picker may start while access to images is missing.
        assertNull(shadowOf(c.get()).getNextStartedActivity());

        // Android 13 and later grant images, not storage reads, to a target of 33 or more.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Moves Robolectric's clock a second on before each step, so any comparison of times
        // between steps sees them apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        c.pause().stop().restart().start().resume();
        idle();
        assertEquals(View.GONE, f.binding.rlPermissionRequest.getVisibility());
        assertGalleryStarted(c.get());
        // Coming back from the picker doesn't open it again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        c.pause().stop().restart().start().resume();
        idle();
        assertNull(shadowOf(c.get()).getNextStartedActivity());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        f.binding.tvReqPermission.performClick();
        assertGalleryStarted(c.get());
    }

    /**
     * Pops the next started intent and checks that it targets the picker; with none started it
     * fails on a NullPointerException.
     */
    private static void assertGalleryStarted(FragmentActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started.getComponent().getClassName());
    }
}
