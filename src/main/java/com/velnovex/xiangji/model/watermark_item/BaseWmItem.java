package com.velnovex.xiangji.model.watermark_item;

import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * One line of a watermark. The fields here travel by default Java serialization followed by the
 * code; each kind then adds its own fields in writeObject/readObject through WorkWmItemRw under
 * that code.
 */
public abstract class BaseWmItem<T> implements Serializable {

    private int id;
    private String itemKey;
    private String itemDefaultValue;
    private String baseTitle = "";
    private boolean isFinal;
    // Items are shown unless a template turns them off.
    private boolean isSelect = true;
    // Written after the fields above, ahead of each kind's own fields.
    private transient int code;

    public BaseWmItem(String itemKey) {
        this.itemKey = itemKey;
    }

    public BaseWmItem(String itemKey, String itemDefaultValue) {
        this.itemKey = itemKey;
        this.itemDefaultValue = itemDefaultValue;
    }

    public abstract String getPreviewValue();

    /**
     * Adds this item's overlay line: its title followed by its value.
     */
    public void loadWmValues(List<String> values) {
        values.add(baseTitle + getPreviewValue());
    }

    // An empty value shows the default value, e.g. "正在获取..." before a location arrives.
    protected String valueOrDefault(String value) {
        return TextUtils.isEmpty(value) ? itemDefaultValue : value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemDefaultValue() {
        return itemDefaultValue;
    }

    public void setItemDefaultValue(String itemDefaultValue) {
        this.itemDefaultValue = itemDefaultValue;
    }

    public String getBaseTitle() {
        return baseTitle;
    }

    public void setBaseTitle(String baseTitle) {
        this.baseTitle = baseTitle;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    private void writeObject(ObjectOutputStream outs) throws IOException {
        outs.defaultWriteObject();
        outs.writeInt(code);
    }

    private void readObject(ObjectInputStream ins) throws IOException, ClassNotFoundException {
        ins.defaultReadObject();
        code = ins.readInt();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
