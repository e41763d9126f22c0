/*
 * Runs AMap live-weather searches by city name and hands a formatted text to the
 * QueryWeatherResult listener when a search succeeds.
 */
package com.velnovex.xiangji.utlis.handle;

import android.content.Context;

import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

/**
 * 实时天气查询Handle类：按城市查询，结果以“晴 25℃”的形式交给 QueryWeatherResult；查询失败时不回调。
 */
public class WeatherSearchQueryHandle implements WeatherSearch.OnWeatherSearchListener {
    public WeatherSearch mWeatherSearch;
    public QueryWeatherResult mQueryWeatherResult;

    public interface QueryWeatherResult {
        void onWeatherResult(String weather);
    }

    public WeatherSearchQueryHandle(Context context) {
        mWeatherSearch = new WeatherSearch(context);
        // The handle receives the search callbacks itself and forwards them only once a listener
        // has been set.
        mWeatherSearch.setOnWeatherSearchListener(this);
    }

    public void setQueryWeatherResult(QueryWeatherResult queryWeatherResult) {
        mQueryWeatherResult = queryWeatherResult;
    }

    public void searchWeather(String city) {
        // The query is set before the asynchronous search starts so that the search runs for this
        // city. Each call replaces the previous query.
        mWeatherSearch.setQuery(new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE));
        mWeatherSearch.searchWeatherAsyn();
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult result, int resultCode) {
        // 1000 means the query succeeded.
        if (resultCode == 1000 && mQueryWeatherResult != null) {
            // Only live queries are ever set here, so the answer is read from getLiveResult.
            LocalWeatherLive live = result.getLiveResult();
            mQueryWeatherResult.onWeatherResult(live.getWeather() + " " + live.getTemperature() + "℃");
        }
    }
}
