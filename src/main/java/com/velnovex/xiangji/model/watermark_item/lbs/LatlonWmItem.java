/*
 * Holds a longitude and latitude as doubles and renders them with the chosen number pattern. The
 * preview joins the two with a comma, and loadWmValues adds one titled line per coordinate. While
 * both values are zero, the default value is shown instead. Serialization goes through
 * WorkWmItemRw with this item's code.
 */
package com.velnovex.xiangji.model.watermark_item.lbs;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.utlis.CommonUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Locale;

/**
 * Longitude and latitude, shown as one line each under their own titles.
 */
public class LatlonWmItem extends BaseWmItem<Double> {

    // Number patterns for the coordinates; the first is the default.
    public static final String[] FORMATS = {"%.6f", "%.4f"};

    /**
     * The pattern given to String.format. It must be set before a located value is rendered.
     */
    private FormatBean<String> format;
    private String lonTitle;
    private String latTitle;
    private double lonValue;
    private double latValue;

    public LatlonWmItem(String itemKey, String itemDefaultValue) {
        super(itemKey, itemDefaultValue);
    }

    // Both coordinates stay 0 until a fix arrives; the default value stands in until then.
    private boolean isLocated() {
        // A fix at exactly 0,0 is treated as no fix.
        return lonValue != 0 || latValue != 0;
    }

    private String getText(double value) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. For example,
        // 116.397128 gives "116.397128" with "%.6f" and "116.3971" with "%.4f".
        return isLocated() ? String.format(Locale.US, format.getValue(), value) : getItemDefaultValue();
    }

    @Override
    public String getPreviewValue() {
        // When not located, the default is returned once here, not once per coordinate as
        // loadWmValues does.
        return isLocated() ? getText(lonValue) + "," + getText(latValue) : getItemDefaultValue();
    }

    // Titles are not saved under code 0, so they may be unset here.
    @Override
    public void loadWmValues(List<String> values) {
        // Appends to the caller's list, so each call adds two lines, longitude first.
        values.add(CommonUtil.getStr(lonTitle) + getText(lonValue));
        values.add(CommonUtil.getStr(latTitle) + getText(latValue));
    }

    public FormatBean<String> getFormat() {
        return format;
    }

    public void setFormat(FormatBean<String> format) {
        this.format = format;
    }

    public String getLonTitle() {
        return lonTitle;
    }

    public void setLonTitle(String lonTitle) {
        this.lonTitle = lonTitle;
    }

    public String getLatTitle() {
        return latTitle;
    }

    public void setLatTitle(String latTitle) {
        this.latTitle = latTitle;
    }

    public double getLonValue() {
        return lonValue;
    }

    public void setLonValue(double lonValue) {
        this.lonValue = lonValue;
    }

    public double getLatValue() {
        return latValue;
    }

    public void setLatValue(double latValue) {
        this.latValue = latValue;
    }

    private void writeObject(ObjectOutputStream outs) throws IOException {
        WorkWmItemRw.writeValue(outs, this, getCode());
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        WorkWmItemRw.readValue(ins, this, getCode());
    }
}
