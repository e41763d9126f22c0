/*
 * Holds an altitude string for the watermark. The preview passes it through the base class's
 * valueOrDefault, and saving and loading are both handed to WorkWmItemRw with this item's code.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The altitude.
 */
public class AltitudeWmItem extends BaseWmItem<String> {

    private String altitude;

    public AltitudeWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    @Override
    public String getPreviewValue() {
        return valueOrDefault(altitude);
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    /**
     * Because this private hook exists, Java serialization does not write the fields by itself.
     * What is saved is whatever WorkWmItemRw writes for getCode().
     */
    private void writeObject(ObjectOutputStream outs) throws IOException {
        WorkWmItemRw.writeValue(outs, this, getCode());
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
