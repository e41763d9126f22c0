/*
 * Abstract base for work-watermark templates: subclasses build and persist the item list, and this
 * class drives loading. setDeserialize resets item codes, then adopts the list from the subclass's
 * saved file or, when that is missing or empty, builds defaults; setExif always rebuilds from the
 * given exif. The parsing callback is transient, so it must be set again after deserializing.
 */
package com.velnovex.xiangji.model.watermark_temp;

import android.content.Context;

import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.CommonUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWorkWmTemplate implements Serializable {

    /**
     * Transient, so it is not written with the template; a deserialized template has it null until
     * setWorkWmParsingResult is called.
     */
    public transient WorkWmParsingResult mWorkWmParsingResult;
    public List<BaseWmItem> wmItemList;

    public void setWorkWmParsingResult(WorkWmParsingResult workWmParsingResult) {
        mWorkWmParsingResult = workWmParsingResult;
    }

    public abstract void loadBaseItemList(WorkWmExif wmExif);

    public List<BaseWmItem> getWmItemList() {
        // A null list gives a fresh empty list, so anything added to that result is not kept.
        return wmItemList == null ? new ArrayList<>() : wmItemList;
    }

    public abstract void saveSerialize();

    public abstract BaseWorkWmTemplate fromFileGetDeserializeBean();

    public File getTargetFile(String fileName) {
        // Saved templates live in the app's external cache directory, which the system may clear,
        // dropping saved items.
        String absolutePath = BaseUtils.getContext().getApplicationContext().getExternalCacheDir().getAbsolutePath();
        return new File(absolutePath, fileName);
    }

    public abstract void parsingTemplate(Context context);

    public abstract SpecialWorkWmItem getSpecialWmItem();

    public abstract String getTitle();

    public BaseWorkWmTemplate setDeserialize() {
        // Runs before the loaded list is adopted, so it resets codes on the current list, not on
        // the list read from the file.
        setWmItemCode(0);
        BaseWorkWmTemplate template = fromFileGetDeserializeBean();
        // A saved but empty list counts as absent and falls back to default items.
        if (template != null && !CommonUtil.isNull(template.getWmItemList())) {
            // Only the item list is taken from the loaded object; this instance and its callback
            // stay in use.
            wmItemList = template.getWmItemList();
        } else {
            WorkWmExif exif = new WorkWmExif();
            loadBaseItemList(exif);
        }
        return this;
    }

    public BaseWorkWmTemplate setExif(WorkWmExif exif) {
        loadBaseItemList(exif);
        return this;
    }

    /**
     * Does nothing when the list is null or empty.
     */
    public void setWmItemCode(int code) {
        if (CommonUtil.isNotNull(wmItemList)) {
            for (BaseWmItem wmItem : wmItemList) {
                wmItem.setCode(code);
            }
        }
    }

    // Returns the code of the first item, or the given default when there are none
    public int getWmItemCode(int code) {
        if (CommonUtil.isNotNull(wmItemList)) {
            for (BaseWmItem wmItem : wmItemList) {
                return wmItem.getCode();
            }
        }
        return code;
    }
}
