// Stand-in for Gaode's com.amap.api.maps.model.MyLocationStyle (how the my-location dot is drawn).
package com.amap.api.maps.model;

/**
 * Keeps the values it is given but, unlike Gaode's class, has no getters.
 */
public class MyLocationStyle {
    private int strokeColor;
    private int radiusFillColor;
    private float strokeWidth;

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
