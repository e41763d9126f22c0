/*
 * Drives the camera fragment's watermark overlay under Robolectric, from a planted GPS fix to the
 * editor. A shadowed Geocoder answers every position with one fixed address, and a punch-card
 * template with weather selected is saved under code 1 before the fragment starts. The test reads
 * the overlay's lines before and after the main looper runs and checks that the time view is
 * rewritten. It then taps the overlay and builds the editor from the started intent, to confirm
 * the editor received the place and the code.
 */
package com.velnovex.xiangji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.common.EditWatermarkActivity;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_temp.AttendancePunchCardWmTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraFragmentWatermarkTest.AddressGeocoder.class)
public class CameraFragmentWatermarkTest {

    // The host's geocoder: every position lies at one address.
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Ignores the coordinates and maxResults and returns a single address, so the place line
         * is the same whatever fix is used.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            address.setAddressLine(0, "杭州市西湖区北山街");
            return Collections.singletonList(address);
        }
    }

    /**
     * Accepts either the minute captured before the step or the current minute, so a minute
     * rolling over mid-test, for example from 09:59 to 10:00, doesn't fail the check.
     */
    private static void assertNow(CharSequence shown, String before) {
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        assertTrue(shown.toString().equals(before) || shown.toString().equals(now));
    }

    /**
     * Reads the overlay's lines from the data of its RecyclerView adapter; it throws
     * ClassCastException if that adapter is not a WorkWmItemAdapter.
     */
    private static List<String> lines(View overlay) {
        return ((WorkWmItemAdapter) ((RecyclerView) overlay.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so the path set in the test is removed to
        // keep it from reaching later tests.
        System.clearProperty("amap.data.file");
    }

    @Test
    public void overlayFillsFromTheFixAndATapOpensTheEditor() {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("amap.data.file", "stubs/data/poi.sample.json");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.14822);
        fix.setLatitude(30.25952);
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Enabling GPS and setting its last known position makes the fix visible to anything that
        // reads the last known locations of enabled providers.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The camera tab restores a template saved from the editor (code 1) with the weather on.
        AttendancePunchCardWmTemplate saved = new AttendancePunchCardWmTemplate();
        saved.setExif(new WorkWmExif());
        saved.getWmItemList().get(4).setSelect(true);
        saved.setWmItemCode(1);
        saved.saveSerialize();

        String time = new SimpleDateFormat("HH:mm").format(new Date());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CameraFragment fragment = new CameraFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Before the looper runs, the place entry (index 4, after date, longitude, latitude and
        // weather) still shows the waiting text.
        assertEquals("正在获取...", lines(fragment.binding.subview.getChildAt(0)).get(4));

        // Runs every task queued on the main looper, so results delivered there are applied before
        // the overlay is read.
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = fragment.binding.subview.getChildAt(0);
        TextView tvTime = overlay.findViewById(R.id.tv_time);
        assertNow(tvTime.getText(), time);
        // Five entries because weather was selected: the date, longitude and latitude with six
        // decimals (120.14822 becomes 120.148220), the weather, then the geocoded address.
        assertEquals(Arrays.asList(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "经度 120.148220",
                "纬度 30.259520", "天气 晴 25℃", "杭州市西湖区北山街"), lines(overlay));
        // The time keeps current while shown.
        time = new SimpleDateFormat("HH:mm").format(new Date());
        // Blanking the time view means the check below passes only if something rewrites it within
        // the simulated second.
        tvTime.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNow(tvTime.getText(), time);

        overlay.performClick();
        // The intent is taken from the activity's record of started activities and then used to
        // build the editor directly.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditWatermarkActivity.class.getName(), intent.getComponent().getClassName());
        EditWatermarkActivity editor = Robolectric.buildActivity(EditWatermarkActivity.class, intent).setup().get();
        // Index 5 of the editor's items is the place item, which must carry the geocoded address
        // through the intent.
        assertEquals("杭州市西湖区北山街", editor.mWmItemList.get(5).getPreviewValue());
        // The editor keeps the code the template was saved with.
        assertEquals(1, editor.serializeCode);
    }
}
