// Stand-in for Gaode's com.amap.api.services.weather.WeatherSearchQuery (which city's weather to look up).
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    /** The weather now (the only kind the stand-in answers). */
    public static final int WEATHER_TYPE_LIVE = 1;

    final String city;
    final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }
}
