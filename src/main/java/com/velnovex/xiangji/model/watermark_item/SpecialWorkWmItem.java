package com.velnovex.xiangji.model.watermark_item;

import java.util.List;

/**
 * What a template shows: the time item for the big time view and the lines of the other selected
 * items. Built on each parse, never saved.
 */
public class SpecialWorkWmItem {

    private List<String> values;
    private TimeDateWmItem timeDateWmItem;

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public TimeDateWmItem getTimeDateWmItem() {
        return timeDateWmItem;
    }

    public void setTimeDateWmItem(TimeDateWmItem timeDateWmItem) {
        this.timeDateWmItem = timeDateWmItem;
    }
}
