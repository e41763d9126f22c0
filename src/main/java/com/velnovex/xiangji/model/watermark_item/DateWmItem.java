/*
 * Holds a date pattern and a time in milliseconds for one watermark line, and formats them through
 * TimeDateWmItem.formatMill. A mill of 0 therefore previews as the current date.
 */
package com.velnovex.xiangji.model.watermark_item;

import com.velnovex.xiangji.model.ohter.FormatBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DateWmItem extends BaseWmItem<Long> {

    // Date patterns; the first is the default.
    public static final String[] FORMAT_ARR = {"yyyy-MM-dd", "yyyy年MM月dd日", "yyyy/MM/dd"};

    private FormatBean<String> format;
    private long mill;

    public DateWmItem(String itemKey) {
        super(itemKey);
    }

    @Override
    public String getPreviewValue() {
        return TimeDateWmItem.formatMill(format, mill);
    }

    public FormatBean<String> getFormat() {
        return format;
    }

    public void setFormat(FormatBean<String> format) {
        this.format = format;
    }

    public long getMill() {
        return mill;
    }

    public void setMill(long mill) {
        this.mill = mill;
    }

    private void writeObject(ObjectOutputStream outs) throws IOException {
        WorkWmItemRw.writeValue(outs, this, getCode());
    }

    /**
     * getCode() already holds the stored code here. Java serialization reads superclass data
     * first, so the base class's readObject has restored the code before this method runs.
     */
    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
