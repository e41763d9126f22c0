// Stand-in for Gaode's com.amap.api.services.weather.LocalWeatherLive (a city's weather now).
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String weather;
    private final String temperature;

    LocalWeatherLive(String weather, String temperature) {
        this.weather = weather;
        this.temperature = temperature;
    }

    /** The weather in words, such as 晴. */
    public String getWeather() {
        return weather;
    }

    /** Degrees Celsius, as text. */
    public String getTemperature() {
        return temperature;
    }
}
