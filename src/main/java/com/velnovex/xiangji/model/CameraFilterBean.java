/*
 * Pairs each camera filter with an icon value and a title, and builds the fixed list of every
 * choice. getAllFilter creates a new list on every call, so one caller can reorder or remove
 * entries without affecting another; the setters let an entry be changed after creation.
 */
package com.velnovex.xiangji.model;

import com.velnovex.xiangji.model.filter.Filters;

import java.util.ArrayList;
import java.util.List;

public class CameraFilterBean {
    private int filterIcon;
    private String filterTitle;
    private Filters filterValue;

    public CameraFilterBean(int filterIcon, String filterTitle, Filters filterValue) {
        this.filterIcon = filterIcon;
        this.filterTitle = filterTitle;
        this.filterValue = filterValue;
    }

    /**
     * Returns fourteen entries in a fixed order; several share the same icon value, so the icon
     * does not identify an entry and filterValue is the field that tells them apart.
     */
    public static List<CameraFilterBean> getAllFilter(){
        List<CameraFilterBean> list = new ArrayList<>();
        list.add(new CameraFilterBean(2131558415, "无滤镜", Filters.NONE));
        list.add(new CameraFilterBean(2131558417, "悬疑", Filters.CONTRAST));
        list.add(new CameraFilterBean(2131558418, "怀旧", Filters.CROSS_PROCESS));
        list.add(new CameraFilterBean(2131558419, "蓝调", Filters.HUE));
        list.add(new CameraFilterBean(2131558420, "清新", Filters.FILLLIGHT));
        list.add(new CameraFilterBean(2131558421, "光晕", Filters.TEMPERATURE));
        list.add(new CameraFilterBean(2131558422, "明亮", Filters.BRIGHTNESS));
        list.add(new CameraFilterBean(2131558415, "马赛克", Filters.MOSAIC));
        list.add(new CameraFilterBean(2131558423, "黑白", Filters.BLACK_AND_WHITE));
        list.add(new CameraFilterBean(2131558416, "胶片", Filters.INVERT_COLORS));
        list.add(new CameraFilterBean(2131558415, "二分屏", Filters.DICHOTOMY));
        list.add(new CameraFilterBean(2131558415, "三分屏", Filters.THREESPLIT));
        list.add(new CameraFilterBean(2131558415, "四分屏", Filters.QUARTER));
        list.add(new CameraFilterBean(2131558415, "九分屏", Filters.NINESPLIT));
        return list;
    }

    public int getFilterIcon() {
        return filterIcon;
    }

    public void setFilterIcon(int filterIcon) {
        this.filterIcon = filterIcon;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public Filters getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(Filters filterValue) {
        this.filterValue = filterValue;
    }
}
