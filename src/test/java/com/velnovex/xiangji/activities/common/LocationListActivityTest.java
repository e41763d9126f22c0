/*
 * Robolectric tests for the page that lists nearby places. Each test grants location permission
 * and may plant a last-known GPS fix on the shadow LocationManager. It may also write a JSON place
 * file whose path goes in the "amap.data.file" system property. It then opens the page and checks
 * which places are listed, their order, paging, and what a tapped row puts on the camera
 * watermark. Places are given as metres north of one fixed point, so their distances are known in
 * advance. giveFix and placeFile must run before open, because the page has its results as soon as
 * open returns.
 */
package com.velnovex.xiangji.activities.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.fragment.CameraFragment;
import com.velnovex.xiangji.model.PoiItemBean;
import com.velnovex.xiangji.utlis.MapUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LocationListActivityTest {
    /**
     * Every place shares LON, so only its latitude offset decides its distance from the fix.
     */
    private static final double LAT = 30.26;
    private static final double LON = 120.16;
    /** Metres per degree of latitude on the search's sphere. */
    private static final double METRES_PER_DEGREE = 6371000 * Math.PI / 180;

    /**
     * Each test gets a fresh folder, which is deleted afterwards, so a file name may be used once
     * per test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Without these grants the page could not read a location at all.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The camera tab records the location SDK's privacy consent before this page can open.
        MapUtil.getInstance();
    }

    @After
    public void tearDown() {
        // Clearing the property stops a later test from reading this test's place file.
        System.clearProperty("amap.data.file");
    }

    /**
     * Plants a GPS fix at LAT/LON stamped with the current time. A test that skips this call has
     * no fix, as the last test relies on.
     */
    private void giveFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A place the given number of metres north of the fix. */
    private static String place(String title, double metresNorth) {
        // A place 200 m north gets lat = 30.26 + 200 / (6371000·π/180 ≈ 111195) ≈ 30.2617987. The
        // snippet is the title followed by 路, which the row shows after the distance. Province,
        // city and district are joined in front of the title on the watermark.
        return "{\"title\":\"" + title + "\",\"lat\":" + (LAT + metresNorth / METRES_PER_DEGREE)
                + ",\"lon\":" + LON + ",\"snippet\":\"" + title + "路\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"adName\":\"上城区\"}";
    }

    /**
     * Wraps the places in a "pois" array next to an empty "weather" array. Since the file name is
     * fixed, this may be called only once per test.
     */
    private void placeFile(String... places) throws Exception {
        File file = tmp.newFile("poi.json");
        String json = "{\"pois\":[" + String.join(",", places) + "],\"weather\":[]}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("amap.data.file", file.getPath());
    }

    private LocationListActivity open() {
        // setup() drives the activity through to resumed, and the idle then runs whatever the
        // search posted to the main thread.
        LocationListActivity activity = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.binding.rvLocation;
        // A fixed 480×4000 measure and layout makes the RecyclerView bind its rows into child
        // views that tests can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return activity;
    }

    private static String title(LocationListActivity activity, int index) {
        return activity.mPoiItemBeanList.get(index).getPoiItem().getTitle();
    }

    @Test
    public void fixListsPlacesWithinOneKilometreNearestFirstAndRowTapPutsItOnTheWatermark() throws Exception {
        // The places are given farthest first, so the nearest-first order seen later must come
        // from the page.
        giveFix();
        placeFile(place("远处", 3000), place("中间", 800), place("近处", 200));
        // The camera tab is hosted before the page opens so it is there to take the chosen place.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraFragment camera = new CameraFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, camera).commitNow();

        LocationListActivity activity = open();

        // The 3000 m place lies outside 1 km, which leaves two rows.
        assertEquals(2, activity.mPoiItemBeanList.size());
        assertEquals("近处", title(activity, 0));
        assertEquals("中间", title(activity, 1));
        // The nearest place starts out selected.
        assertTrue(activity.mPoiItemBeanList.get(0).isSelect());
        assertFalse(activity.mPoiItemBeanList.get(1).isSelect());
        RecyclerView list = activity.binding.rvLocation;
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("近处", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // The second line is the distance in metres, then " | ", then the snippet.
        assertEquals("200米 | 近处路", ((TextView) first.findViewById(R.id.tv_other_info)).getText().toString());

        // Tapping a row closes the page and sends the place to the watermark as
        // province+city+district, a space, then the title.
        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        RecyclerView overlay = camera.binding.subview.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(((WorkWmItemAdapter) overlay.getAdapter()).getData().contains("浙江省杭州市上城区 中间"));
    }

    @Test
    public void searchKeepsToTheRadiusAndPagesByPageSizeAndNumber() throws Exception {
        giveFix();
        String[] places = new String[38];
        // Place 内i sits 990 − 25·i m north, so 内0 is at 990 m and 内34 at 990 − 850 = 140 m, all
        // inside 1 km.
        for (int i = 0; i < 35; i++) {
            places[i] = place("内" + i, 990 - i * 25);
        }
        // These lie just outside the circle (1010 m), to the south (−1200 m) and far away (5000
        // m); none may appear.
        places[35] = place("外1", 1010);
        places[36] = place("外2", -1200);
        places[37] = place("外3", 5000);
        placeFile(places);

        LocationListActivity activity = open();

        // The page asks for page 0 of 30: the 30 nearest of the 35 places inside 1 km.
        assertEquals(30, activity.mPoiItemBeanList.size());
        // Nearest first, so index i holds 内(34−i): 内34 down to 内5.
        for (int i = 0; i < 30; i++) {
            assertEquals("内" + (34 - i), title(activity, i));
        }

        // Page 1 of the same query holds the 5 farthest places inside the circle.
        activity.mCurPoiQuery.setPageNum(1);
        // Repeats the page's search with the same query and a 1000 m circle around the fix, so
        // only the page number differs.
        PoiSearch search = new PoiSearch(activity, activity.mCurPoiQuery);
        search.setOnPoiSearchListener(activity);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(LAT, LON), 1000, true));
        search.searchPOIAsyn();
        shadowOf(getMainLooper()).idle();
        // The 35 places less the 30 already shown leave 5: 内4 down to 内0.
        assertEquals(5, activity.mPoiItemBeanList.size());
        assertEquals("内4", title(activity, 0));
        assertEquals("内0", title(activity, 4));
        // The reported distance of 内0 comes back as the 990 m it was placed at.
        assertEquals(990, activity.mPoiItemBeanList.get(4).getPoiItem().getDistance());
    }

    @Test
    public void withoutPrivacyConsentThePageOpensAndClosesWithoutLocating() {
        // Privacy consent is static SDK state, so the finally block restores it for the other
        // tests.
        AMapLocationClient.updatePrivacyAgree(app, false);
        try {
            ActivityController<LocationListActivity> page = Robolectric.buildActivity(LocationListActivity.class).setup();
            // Without consent no location client is created, and the rest of the lifecycle must
            // still run without failing.
            assertNull(page.get().mLocationClient);
            page.pause().stop().destroy();
        } finally {
            AMapLocationClient.updatePrivacyAgree(app, true);
        }
    }

    @Test
    public void noFixSearchesNothingAndAMissingPlaceFileToastsTheFailure() throws Exception {
        // A place file exists but no fix is given, so no query is built and the list stays empty.
        placeFile(place("近处", 200));
        LocationListActivity activity = open();
        assertNull(activity.mCurPoiQuery);
        assertEquals(0, activity.binding.rvLocation.getAdapter().getItemCount());

        giveFix();
        // With a fix but a path to a file that doesn't exist, the search fails and the toast shows
        // the error code it returned.
        System.setProperty("amap.data.file", new File(tmp.getRoot(), "none.json").getPath());
        activity = open();
        assertEquals(0, activity.mPoiItemBeanList.size());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("搜索失败：1900", toast.getText().toString());
    }
}
