/*
 * Holds a set of allowed time patterns, the chosen pattern and a time in milliseconds. The preview
 * formats that time with the chosen pattern in the device's default locale. formatMill is
 * package-visible and shared with DateWmItem.
 */
package com.velnovex.xiangji.model.watermark_item;

import com.velnovex.xiangji.model.ohter.FormatBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeDateWmItem extends BaseWmItem<Long> {

    // Time patterns; the first is the default.
    public static final String[] FORMAT_ARR_2 = {"HH:mm", "HH:mm:ss"};

    /**
     * Stored only; getPreviewValue formats with format, not with this array.
     */
    private String[] useFormats;
    private FormatBean<String> format;
    private long mill;

    public TimeDateWmItem(String itemKey) {
        super(itemKey);
    }

    /**
     * A time that was not saved (codes 0 and 1 carry none) is shown as the current time.
     */
    static String formatMill(FormatBean<String> format, long mill) {
        // format must be set before any preview, since getValue is called on it unchecked. A new
        // SimpleDateFormat is made on each call, so no formatter is shared between threads. With
        // pattern HH:mm, a time nine hours and five minutes after local midnight gives 09:05.
        return new SimpleDateFormat(format.getValue(), Locale.getDefault())
                .format(new Date(mill == 0 ? System.currentTimeMillis() : mill));
    }

    @Override
    public String getPreviewValue() {
        return formatMill(format, mill);
    }

    public String[] getUseFormats() {
        return useFormats;
    }

    public void setUseFormats(String[] useFormats) {
        this.useFormats = useFormats;
    }

    public FormatBean<String> getFormatBean() {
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

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
