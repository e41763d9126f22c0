// Stand-in for Gaode's com.amap.api.services.poisearch.PoiSearch (nearby-place search; the real one asks Gaode's servers).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Searches the places of a data file named by the system property {@code amap.data.file}: a JSON
 * object whose "pois" array holds places such as
 * {"title": "..", "lat": 30.27, "lon": 120.15, "snippet": "..", "type": "..", "province": "..",
 * "city": "..", "adName": ".."} (a sample is stubs/data/poi.sample.json). The places within the
 * bound's radius of its centre (metres, great-circle) that match the query's keyword (title),
 * category (type) and city are found, each with its distance, nearest first when the bound says
 * so, and the query's page of them (page 0 first) is answered on the main thread with code 1000.
 * A missing or unreadable file is answered with code 1900 and no result.
 */
public class PoiSearch {
    private static final double EARTH_RADIUS = 6371000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        handler.post(() -> {
            PoiResult result = null;
            int code = 1000;
            try {
                result = new PoiResult(query, page(found(readPlaces())));
            } catch (IOException | JSONException e) {
                code = 1900;
            }
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }

    private static JSONArray readPlaces() throws IOException, JSONException {
        String path = System.getProperty("amap.data.file");
        if (path == null) {
            throw new IOException("amap.data.file is not set");
        }
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8)).getJSONArray("pois");
    }

    private List<PoiItem> found(JSONArray places) throws JSONException {
        List<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            LatLonPoint point = new LatLonPoint(place.getDouble("lat"), place.getDouble("lon"));
            int distance = distance(bound.center, point);
            if (distance <= bound.radius && matches(query.keyword, place.optString("title"))
                    && matches(query.category, place.optString("type"))
                    && matches(query.city, place.optString("city"))) {
                PoiItem item = new PoiItem(place.optString("title"), place.optString("snippet"),
                        place.optString("province"), place.optString("city"), place.optString("adName"));
                item.setDistance(distance);
                found.add(item);
            }
        }
        if (bound.distanceSort) {
            found.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        return found;
    }

    private ArrayList<PoiItem> page(List<PoiItem> found) {
        int from = Math.min(query.pageNum * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        return new ArrayList<>(found.subList(from, to));
    }

    /** An empty wish matches anything. */
    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || value.contains(wanted);
    }

    private static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Page 0 is the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        /** A circle of radius metres around center; distanceSort puts the nearest places first. */
        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }
}
