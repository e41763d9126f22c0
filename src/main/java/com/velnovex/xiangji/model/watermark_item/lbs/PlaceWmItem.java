/*
 * Holds a place-name string for the watermark. It is shown through the base class's valueOrDefault
 * and is saved and loaded through WorkWmItemRw under this item's code.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The place name, from the location fix or a chosen place.
 */
public class PlaceWmItem extends BaseWmItem<String> {

    private String place;

    public PlaceWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    @Override
    public String getPreviewValue() {
        // The field is null until setPlace is called, so what shows first depends on
        // valueOrDefault.
        return valueOrDefault(place);
    }

    /**
     * There is no getter, so the text is read back only through getPreviewValue.
     */
    public void setPlace(String place) {
        this.place = place;
    }

    private void writeObject(ObjectOutputStream outs) throws IOException {
        WorkWmItemRw.writeValue(outs, this, getCode());
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
