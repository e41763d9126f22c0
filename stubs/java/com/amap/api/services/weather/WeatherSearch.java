// Stand-in for Gaode's com.amap.api.services.weather.WeatherSearch (weather lookup; the real one asks Gaode's servers).
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Looks the query's city up in the data file named by the system property {@code amap.data.file}:
 * a JSON object whose "weather" array holds {"city": "..", "weather": "..", "temperature": ".."}
 * (a sample is stubs/data/poi.sample.json). The live weather is answered on the main thread with
 * code 1000; a city not in the file with code 1901, a missing or unreadable file with code 1900,
 * both without a result.
 */
public class WeatherSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        WeatherSearchQuery asked = query;
        handler.post(() -> {
            LocalWeatherLiveResult result = null;
            int code = 1901;
            try {
                JSONArray cities = readWeather();
                for (int i = 0; i < cities.length() && result == null; i++) {
                    JSONObject city = cities.getJSONObject(i);
                    if (city.getString("city").equals(asked.city)) {
                        result = new LocalWeatherLiveResult(new LocalWeatherLive(
                                city.getString("weather"), city.getString("temperature")));
                        code = 1000;
                    }
                }
            } catch (IOException | JSONException e) {
                code = 1900;
            }
            if (listener != null) {
                listener.onWeatherLiveSearched(result, code);
            }
        });
    }

    private static JSONArray readWeather() throws IOException, JSONException {
        String path = System.getProperty("amap.data.file");
        if (path == null) {
            throw new IOException("amap.data.file is not set");
        }
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8)).getJSONArray("weather");
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int resultCode);
    }
}
