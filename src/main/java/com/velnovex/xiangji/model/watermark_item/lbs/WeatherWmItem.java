/*
 * Holds a weather text for the watermark. It is shown through the base class's valueOrDefault and
 * is serialized through WorkWmItemRw with this item's code.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The live weather of the located city.
 */
public class WeatherWmItem extends BaseWmItem<String> {

    private String weather;

    public WeatherWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    @Override
    public String getPreviewValue() {
        return valueOrDefault(weather);
    }

    /**
     * Takes the whole display string as one value. The item does not split it into condition and
     * temperature.
     */
    public void setWeather(String weather) {
        this.weather = weather;
    }

    private void writeObject(ObjectOutputStream outs) throws IOException {
        WorkWmItemRw.writeValue(outs, this, getCode());
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
