/*
 * Pairs a PoiItem from the AMap services library, fixed at construction, with a mutable selected
 * flag that starts false and is the only state that changes.
 */
package com.velnovex.xiangji.model;

import com.amap.api.services.core.PoiItem;

/**
 * 位置列表的一项：POI 及其是否选中。
 */
public class PoiItemBean {
    private final PoiItem poiItem;
    private boolean select;

    public PoiItemBean(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
