/*
 * Robolectric tests for the camera tab hosted in a bare FragmentActivity. They cover the shutter
 * saving a picture to a folder and a database table, flash and aspect-ratio buttons, the
 * permission overlay, the watermark picker, the filter popup, and the filter enum. setUp resets
 * the database singleton and empties the save folder, so file and row counts start at zero. The
 * helpers host, idle and waitFor are shared with other test classes; MineActivitiesTest uses
 * waitFor for its server replies. Asynchronous work is awaited by polling, with an idle each
 * round, because results come back to the main thread from other threads.
 */
package com.velnovex.xiangji.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.NoFilter;
import com.otaliastudios.cameraview.filters.HueFilter;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.CameraFilterAdapter;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.model.WatermarkManage;
import com.velnovex.xiangji.model.filter.Filters;
import com.velnovex.xiangji.model.filter.SplitFilters;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    private static final String[] PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Permissions granted through this shadow apply to every activity the test builds.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;
    /**
     * The controller is kept so a test can recreate the activity, and the activity so permission
     * results can be delivered to it.
     */
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() {
        // Clearing the cached instance makes the next getInstance build a fresh database for this
        // test.
        AppDatabase.instance = null;
        File[] old = new File(FileConstant.CAMERA_SAVE_FOLDER).listFiles();
        // listFiles returns null when the folder does not exist, and then there is nothing to
        // delete.
        if (old != null) for (File f : old) f.delete();
    }

    static <F extends Fragment> F host(FragmentActivity activity, F fragment) {
        // commitNow attaches the fragment synchronously, and the idle then runs the work it posted
        // while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private CameraFragment camera(boolean granted) {
        // Granting before the activity is built lets the tab start with camera and location
        // already allowed. Without the grant it shows its permission overlay.
        if (granted) shadowOf(app).grantPermissions(PERMS);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        return host(activity, new CameraFragment());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 s in all. Each round idles the main
        // looper so results posted from background threads are delivered. The final assert fails
        // the test if the condition never became true.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void shutterSavesPictureToFolderAndTable() throws Exception {
        CameraFragment f = camera(true);
        // The shutter is disabled and the flash animation shown until the capture ends, which
        // stops a second tap during a capture.
        f.binding.ivTakePhoto.performClick();
        assertFalse(f.binding.ivTakePhoto.isEnabled());
        assertEquals(View.VISIBLE, f.binding.ivAnimate.getVisibility());
        waitFor(() -> f.binding.ivTakePhoto.isEnabled() && f.binding.ivAnimate.getVisibility() == View.GONE);

        // Arbitrary bytes that are written to disk unchanged, so the saved file must match them
        // exactly.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        deliverPicture(f, jpeg);

        // A one-element array lets the lambda hand the cursor it opened back to the test.
        Cursor[] cursor = new Cursor[1];
        waitFor(() -> (cursor[0] = savedFiles()).getCount() == 1);
        File[] files = new File(FileConstant.CAMERA_SAVE_FOLDER).listFiles();
        assertEquals(1, files.length);
        // Saved names are an 8-digit and a 6-digit group joined by an underscore, then
        // _watermarkCamera.jpg.
        assertTrue(files[0].getName(), files[0].getName().matches("\\d{8}_\\d{6}_watermarkCamera\\.jpg"));
        assertArrayEquals(jpeg, Files.readAllBytes(files[0].toPath()));
        cursor[0].moveToFirst();
        // The row stores the file's absolute path, and isVideo 0 for a still picture.
        assertEquals(files[0].getAbsolutePath(), cursor[0].getString(0));
        assertEquals(0, cursor[0].getInt(1));

        // A picture that can't be written (the folder is a plain file) records nothing.
        File folder = new File(FileConstant.CAMERA_SAVE_FOLDER);
        assertTrue(files[0].delete() && folder.delete() && folder.createNewFile());
        try {
            deliverPicture(f, jpeg);
            // No change is expected here, so there is nothing to wait for. The test idles about
            // 0.5 s and then checks that the row count is still 1.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals(1, savedFiles().getCount());
        } finally {
            // The plain file must go, or it would block the folder for later tests.
            folder.delete();
        }
    }

    private Cursor savedFiles() {
        // A raw query through the open helper reads the table as stored, independent of any DAO.
        return AppDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT filePath, isVideo FROM table_save_file");
    }

    /** Hands a picture to the registered listener as the camera device would. */
    private static void deliverPicture(CameraFragment f, byte[] jpeg) throws Exception {
        // Reflection reaches CameraView's private callback object. It builds a PictureResult.Stub
        // holding the bytes and the JPEG format, then calls dispatchOnPictureTaken, the path a
        // real capture takes.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> ctor = stubClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object stub = ctor.newInstance();
        stubClass.getField("data").set(stub, jpeg);
        stubClass.getField("format").set(stub, PictureFormat.JPEG);
        Method dispatch = callbacks.getType().getMethod("dispatchOnPictureTaken", stubClass);
        dispatch.setAccessible(true);
        dispatch.invoke(callbacks.get(f.binding.cameraView), stub);
    }

    @Test
    public void flashRefusedOnFrontCameraAndRatioSizes() {
        CameraFragment f = camera(true);
        CameraView cv = f.binding.cameraView;
        // On the back camera the flash button toggles between TORCH, with the on icon, and OFF.
        f.binding.ivCameraFlash.performClick();
        assertEquals(Flash.TORCH, cv.getFlash());
        assertEquals(R.drawable.ic_flashlight_16p9_on, shadowOf(f.binding.ivCameraFlash.getDrawable()).getCreatedFromResId());
        f.binding.ivCameraFlash.performClick();
        assertEquals(Flash.OFF, cv.getFlash());

        // After switching to the front camera a flash tap leaves the flash OFF and shows a toast
        // instead.
        f.binding.ivCameraSwitch.performClick();
        f.binding.ivCameraFlash.performClick();
        idle();
        assertEquals(Flash.OFF, cv.getFlash());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("前置摄像头无法启用闪光灯", toast.getText().toString());

        // The preview starts taller than it is wide. The 4:3 button sets its height to width·4/3,
        // so a width of 480 gives 640, and a second tap restores the first height.
        int width = cv.getWidth(), height = cv.getHeight();
        assertTrue(width > 0 && height > width);
        f.binding.ivCameraScale.performClick();
        assertEquals(width * 4 / 3, cv.getLayoutParams().height);
        assertEquals(R.drawable.ic_camera_4_3, shadowOf(f.binding.ivCameraScale.getDrawable()).getCreatedFromResId());
        f.binding.ivCameraScale.performClick();
        assertEquals(height, cv.getLayoutParams().height);
    }

    /** Answers the oldest pending permission dialog, all alike. */
    private void answer(int result) {
        // Skips started activities until it reaches a permission request. It answers every name in
        // that request with the same result, and grants them in the shadow when the answer is a
        // grant. The result goes back as an activity result, which is how the permission request
        // delivers it.
        Intent req;
        do {
            req = shadowOf(activity).getNextStartedActivity();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(req.getAction()));
        String[] names = req.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(names);
        shadowOf(activity).receiveResult(req, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    @Test
    public void permissionOverlayUntilAllGranted() {
        CameraFragment f = camera(false);
        // Without a grant the overlay shows at once, and the camera view has already made its own
        // request, which is answered here first.
        assertEquals(View.VISIBLE, f.binding.rlPermissionRequest.getVisibility());
        answer(PackageManager.PERMISSION_DENIED); // the camera view's own request
        PackageManager pm = app.getPackageManager();

        // denied, may ask again: nothing opens; denied for good: the app's settings page opens
        for (boolean rationale : new boolean[]{true, false}) {
            for (String p : PERMS) shadowOf(pm).setShouldShowRequestPermissionRationale(p, rationale);
            f.binding.tvReqPermission.performClick();
            answer(PackageManager.PERMISSION_DENIED);
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals(rationale ? null : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings == null ? null : settings.getAction());
            assertEquals(View.VISIBLE, f.binding.rlPermissionRequest.getVisibility());
        }

        // A fix after the grant fills the coordinates without reopening the tab.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.14822);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        f.binding.tvReqPermission.performClick();
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, f.binding.rlPermissionRequest.getVisibility());
        RecyclerView overlay = f.binding.subview.getChildAt(0).findViewById(R.id.recyclerView);
        // Longitude is shown with six decimals, so 120.14822 becomes 120.148220.
        assertTrue(((WorkWmItemAdapter) overlay.getAdapter()).getData().contains("经度 120.148220"));
    }

    @Test
    public void pickerListsTemplateUnderBothTabs() {
        // A template is loaded before the tab opens, so the picker has one item to list.
        WatermarkManage.initWatermarkTemp();
        CameraFragment f = camera(true);
        f.binding.llWatermark.performClick();
        idle();
        assertEquals(View.VISIBLE, f.binding.flWatermarkDialog.getVisibility());
        WatermarkDialogFragment dialog = (WatermarkDialogFragment) f.getChildFragmentManager().findFragmentById(R.id.fl_watermark_dialog);
        assertEquals("通用", dialog.binding.vpSearch.getAdapter().getPageTitle(1));
        // Both tabs list the same single template. Each list is laid out so its row becomes a
        // child view that can be read.
        for (int tab = 0; tab < 2; tab++) {
            dialog.binding.vpSearch.setCurrentItem(tab, false);
            idle();
            assertEquals(tab, dialog.binding.vpSearch.getCurrentItem());
            WatermarkTypeFragment page = (WatermarkTypeFragment) ((FragmentPagerAdapter) dialog.binding.vpSearch.getAdapter()).getItem(tab);
            RecyclerView rv = page.binding.rvWatermark;
            assertEquals(1, rv.getAdapter().getItemCount());
            rv.measure(0, 0);
            rv.layout(0, 0, 600, 600);
            assertEquals("通用", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_watermark_title)).getText().toString());
        }
        dialog.binding.ivClose.performClick();
        assertEquals(View.GONE, f.binding.flWatermarkDialog.getVisibility());

        // A recreated screen (rotation, restore) rebuilds the picker it holds.
        controller.recreate();
        idle();
        CameraFragment restored = (CameraFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(restored.getChildFragmentManager().findFragmentById(R.id.fl_watermark_dialog) instanceof WatermarkDialogFragment);
    }

    @Test
    public void filterTapHighlightsAndSetsFilter() {
        CameraFragment f = camera(true);
        f.binding.llFilter.performClick();
        idle();
        CommonPopupWindow popup = (CommonPopupWindow) shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView rv = popup.getContentView().findViewById(R.id.recycler_view);
        CameraFilterAdapter adapter = (CameraFilterAdapter) rv.getAdapter();
        // The popup lists 14 filters.
        assertEquals(14, adapter.getItemCount());
        // Picks positions 3, 7, then 0. (i+2)%3 is the pick before, wrapping to 0 for the first,
        // so each step checks that the new row is selected and the earlier one is not.
        int[] picks = {3, 7, 0};
        Class<?>[] expected = {HueFilter.class, SplitFilters.MosaicFilter.class, NoFilter.class};
        for (int i = 0; i < picks.length; i++) {
            holder(rv, picks[i]).itemView.performClick();
            assertEquals(picks[i], adapter.positionIndex);
            assertTrue(holder(rv, picks[i]).tvFilterTitle.isSelected());
            assertFalse(holder(rv, picks[(i + 2) % 3]).tvFilterTitle.isSelected());
            assertEquals(expected[i], f.binding.cameraView.getFilter().getClass());
        }
        popup.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(popup.isShowing());
    }

    private static CameraFilterAdapter.ViewHolder holder(RecyclerView rv, int position) {
        // Measuring and laying out before each lookup binds the holder for the position, including
        // after a click has rebound rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return (CameraFilterAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void eachFilterBuildsItsOwnFilter() {
        Set<Class<?>> classes = new HashSet<>();
        for (Filters filter : Filters.values()) {
            Filter a = filter.newInstance();
            // Each newInstance call returns a new object.
            assertNotSame(a, filter.newInstance());
            classes.add(a.getClass());
        }
        // One class per enum value means no two filters build the same class.
        assertEquals(Filters.values().length, classes.size());
    }
}
