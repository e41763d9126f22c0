/*
 * Reads and writes the fields of each watermark item type over Java object streams, with one
 * readValue and writeValue overload per item class. Each pair must touch the same fields in the
 * same order, because the streams carry no field names. The code argument sets how much is kept:
 * location and weather items add their values only for CODE_1 or CODE_2, date items add the time
 * in milliseconds only for CODE_2, and string and title items ignore it. Null strings are written
 * as null but read back as empty strings through getObj.
 */
package com.velnovex.xiangji.model.watermark_item;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.watermark_item.lbs.AltitudeWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.AzimuthWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class WorkWmItemRw {//此类用来定义数据读写规则

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;

    /**
     * Maps a null read back to an empty string, so a null written by writeBaseValue returns as ""
     * rather than null.
     */
    private static String getObj(Object object) {
        return object == null ? "" : object.toString();
    }

    /**
     * Must mirror writeBaseValue exactly: an int id, three objects (key, default value, title),
     * then two booleans; any other order misaligns every later field in the stream.
     */
    private static void readBaseValue(ObjectInputStream ins, BaseWmItem baseItem) throws IOException, ClassNotFoundException {
        baseItem.setId(ins.readInt());
        baseItem.setItemKey(getObj(ins.readObject()));
        baseItem.setItemDefaultValue(getObj(ins.readObject()));

        baseItem.setBaseTitle(getObj(ins.readObject()));
        baseItem.setFinal(ins.readBoolean());
        baseItem.setSelect(ins.readBoolean());
    }

    private static void writeBaseValue(ObjectOutputStream outs, BaseWmItem baseItem) throws IOException {
        outs.writeInt(baseItem.getId());
        outs.writeObject(baseItem.getItemKey());

        outs.writeObject(baseItem.getItemDefaultValue());

        outs.writeObject(baseItem.getBaseTitle());
        outs.writeBoolean(baseItem.isFinal());
        outs.writeBoolean(baseItem.isSelect());
    }

    /**
     * Reads the base fields first, then the weather text only for CODE_1 or CODE_2; with CODE_0
     * nothing follows the base fields for this item.
     */
    public static void readValue(ObjectInputStream ins, WeatherWmItem item, int code) throws IOException, ClassNotFoundException {
        readBaseValue(ins, item);
        if (code == CODE_1 || code == CODE_2) {
            item.setWeather(getObj(ins.readObject()));
        }
    }

    /**
     * Writes the preview value, which readValue stores back with setWeather.
     */
    public static void writeValue(ObjectOutputStream outs, WeatherWmItem item, int code) throws IOException {
        writeBaseValue(outs, item);
        if (code == CODE_1 || code == CODE_2)
            outs.writeObject(item.getPreviewValue());
    }

    /**
     * Unlike the weather item, this reads no base fields, so the matching writeValue skips them
     * too; with CODE_0 nothing is read at all.
     */
    public static void readValue(ObjectInputStream ins, PlaceWmItem item, int code) throws IOException, ClassNotFoundException {
        if (code == CODE_1 || code == CODE_2) {
            item.setPlace(getObj(ins.readObject()));
        }
    }

    public static void writeValue(ObjectOutputStream outs, PlaceWmItem item, int code) throws IOException {
        if (code == CODE_1 || code == CODE_2)
            outs.writeObject(item.getPreviewValue());
    }

    public static void readValue(ObjectInputStream ins, AzimuthWmItem item, int code) throws IOException, ClassNotFoundException {
        if (code == CODE_1 || code == CODE_2) {
            item.setAzimuth(getObj(ins.readObject()));
        }
    }

    public static void writeValue(ObjectOutputStream outs, AzimuthWmItem item, int code) throws IOException {
        if (code == CODE_1 || code == CODE_2)
            outs.writeObject(item.getAzimuth());
    }

    public static void readValue(ObjectInputStream ins, AltitudeWmItem item, int code) throws IOException, ClassNotFoundException {
        if (code == CODE_1 || code == CODE_2)
            item.setAltitude(getObj(ins.readObject()));
    }

    public static void writeValue(ObjectOutputStream outs, AltitudeWmItem item, int code) throws IOException {
        if (code == CODE_1 || code == CODE_2)
            outs.writeObject(item.getAltitude());
    }

    /**
     * The format is read before the code check, for every code; the cast needs a FormatBean or
     * null at that point in the stream, or a ClassCastException is thrown.
     */
    public static void readValue(ObjectInputStream ins, LatlonWmItem latlonWmItem, int code) throws IOException, ClassNotFoundException {
        latlonWmItem.setFormat((FormatBean) ins.readObject());
        if (code == CODE_1 || code == CODE_2) {
            latlonWmItem.setLonTitle(getObj(ins.readObject()));
            latlonWmItem.setLatTitle(getObj(ins.readObject()));
            // Longitude comes before latitude for both titles and values, matching writeValue.
            latlonWmItem.setLonValue(ins.readDouble());
            latlonWmItem.setLatValue(ins.readDouble());
        }
    }

    public static void writeValue(ObjectOutputStream outs, LatlonWmItem latlonWmItem, int code) throws IOException {
        outs.writeObject(latlonWmItem.getFormat());
        if (code == CODE_1 || code == CODE_2) {
            outs.writeObject(latlonWmItem.getLonTitle());
            outs.writeObject(latlonWmItem.getLatTitle());
            outs.writeDouble(latlonWmItem.getLonValue());
            outs.writeDouble(latlonWmItem.getLatValue());
        }
    }

    /**
     * The timestamp is stored only for CODE_2, so with CODE_1 a read leaves the item's mill value
     * untouched.
     */
    public static void readValue(ObjectInputStream ins, TimeDateWmItem item, int code) throws IOException, ClassNotFoundException {
        item.setUseFormats((String[]) ins.readObject());
        item.setFormat((FormatBean) ins.readObject());
        if (code == CODE_2)
            item.setMill(ins.readLong());
    }

    public static void writeValue(ObjectOutputStream outs, TimeDateWmItem item, int code) throws IOException {
        outs.writeObject(item.getUseFormats());
        outs.writeObject(item.getFormatBean());
        if (code == CODE_2)
            outs.writeLong(item.getMill());
    }

    public static void readValue(ObjectInputStream ins, DateWmItem item, int code) throws IOException, ClassNotFoundException {
        item.setFormat((FormatBean) ins.readObject());
        if (code == CODE_2)
            item.setMill(ins.readLong());
    }

    public static void writeValue(ObjectOutputStream outs, DateWmItem item, int code) throws IOException {
        outs.writeObject(item.getFormat());
        if (code == CODE_2)
            outs.writeLong(item.getMill());
    }

    /**
     * Ignores code: the max length and value are always stored, and a null value written here
     * comes back as an empty string.
     */
    public static void readValue(ObjectInputStream ins, StrWmItem item, int code) throws IOException, ClassNotFoundException {
        item.setMaxLen(ins.readInt());
        item.setValue(getObj(ins.readObject()));
    }

    /**
     * Writes the preview value, which readValue stores back with setValue.
     */
    public static void writeValue(ObjectOutputStream outs, StrWmItem item, int code) throws IOException {
        outs.writeInt(item.getMaxLen());
        outs.writeObject(item.getPreviewValue());
    }

    /**
     * Same layout as the string item: an int max length followed by one text object, stored as the
     * title value.
     */
    public static void readValue(ObjectInputStream ins, TitleWmItem item, int code) throws IOException, ClassNotFoundException {
        item.setMaxLen(ins.readInt());
        item.setTitleValue(getObj(ins.readObject()));
    }

    public static void writeValue(ObjectOutputStream outs, TitleWmItem item, int code) throws IOException {
        outs.writeInt(item.getMaxLen());
        outs.writeObject(item.getPreviewValue());
    }
}
