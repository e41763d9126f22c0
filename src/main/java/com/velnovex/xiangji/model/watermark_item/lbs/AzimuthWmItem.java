/*
 * Holds a compass-direction string for the watermark. The preview passes it through the base
 * class's valueOrDefault, and saving and loading go through WorkWmItemRw keyed by this item's
 * code.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The compass direction.
 */
public class AzimuthWmItem extends BaseWmItem<String> {

    private String azimuth;

    /**
     * The default value is passed to the base here, and the valueOrDefault call in getPreviewValue
     * draws on it.
     */
    public AzimuthWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    @Override
    public String getPreviewValue() {
        return valueOrDefault(azimuth);
    }

    public String getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(String azimuth) {
        this.azimuth = azimuth;
    }

    private void writeObject(ObjectOutputStream outs) throws IOException {
        WorkWmItemRw.writeValue(outs, this, getCode());
    }

    /**
     * Pairs with writeObject. Both hand WorkWmItemRw the same getCode(), so a change to the code
     * affects reading and writing alike.
     */
    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
