/*
 * Room row for one watermark template. It holds the template's type, image resource, name, enabled
 * and selected flags and a template value, plus the getters and setters that the DAO
 * implementation uses to bind and fill each column.
 */
package com.velnovex.xiangji.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 水印模板实体类
 */
@Entity(tableName = "table_watermark_temp")
public class WatermarkTempBean {
    /**
     * Zero means the row is not saved yet: the insert statement turns 0 into NULL so SQLite
     * assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;//id
    public int type;
    public int imageResId;
    public String wmName;
    /**
     * Both flags are stored as integer 0 or 1, and any nonzero value reads back as true.
     */
    public boolean isEnable;   //是否可用
    public boolean isSelect;   //是否被选中
    public int wmTemplateValue;

    public WatermarkTempBean() {
    }

    /**
     * Leaves uid at 0 and both flags false, so a bean made here gets a new id on insert and starts
     * neither enabled nor selected.
     */
    @Ignore
    public WatermarkTempBean(int type, String wmName, int imageResId, int wmTemplateValue) {
        this.type = type;
        this.wmName = wmName;
        this.imageResId = imageResId;
        this.wmTemplateValue = wmTemplateValue;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getWmName() {
        return wmName;
    }

    public void setWmName(String wmName) {
        this.wmName = wmName;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getWmTemplateValue() {
        return wmTemplateValue;
    }

    public void setWmTemplateValue(int wmTemplateValue) {
        this.wmTemplateValue = wmTemplateValue;
    }

}
