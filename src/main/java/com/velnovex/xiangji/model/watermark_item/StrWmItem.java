/*
 * Holds a text value and a maximum length. The preview is the raw value, and maxLen is only
 * stored; nothing in this class applies it to the value.
 */
package com.velnovex.xiangji.model.watermark_item;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Free text, e.g. a remark.
 */
public class StrWmItem extends BaseWmItem<String> {

    private int maxLen;
    private String value;

    public StrWmItem(String itemKey) {
        super(itemKey);
    }

    @Override
    public String getPreviewValue() {
        return value;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private void writeObject(ObjectOutputStream outs) throws IOException {
        WorkWmItemRw.writeValue(outs, this, getCode());
    }

    /**
     * The code passed on is already restored, because the base class's readObject, which reads it,
     * runs before this one.
     */
    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
