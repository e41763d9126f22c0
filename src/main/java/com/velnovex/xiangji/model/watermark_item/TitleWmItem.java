/*
 * Holds a watermark's title text, shown as the item's preview value, and sends its Java
 * serialization through WorkWmItemRw under this item's code.
 */
package com.velnovex.xiangji.model.watermark_item;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A watermark's own title text.
 */
public class TitleWmItem extends BaseWmItem<String> {

    private int maxLen;
    private String titleValue;

    /**
     * Built with a key only, so unlike the location items this item has no default value to fall
     * back on.
     */
    public TitleWmItem(String itemKey) {
        super(itemKey);
    }

    @Override
    public String getPreviewValue() {
        // Returned as stored, which is null until setTitleValue is called.
        return titleValue;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    private void writeObject(ObjectOutputStream outs) throws IOException {
        WorkWmItemRw.writeValue(outs, this, getCode());
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
