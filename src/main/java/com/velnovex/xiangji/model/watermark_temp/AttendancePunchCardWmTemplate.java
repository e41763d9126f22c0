/*
 * Builds the attendance punch-card watermark template. loadBaseItemList fills the shared
 * wmItemList with six items in a fixed order, seeded from a WorkWmExif. getSpecialWmItem splits
 * the selected items into one time item and a list of string values. parsingTemplate inflates the
 * layout, binds those values to a vertical RecyclerView and hands the view, time view and adapter
 * to mWorkWmParsingResult, so setWorkWmParsingResult must be called first. The item list is
 * persisted with Java serialization to a fixed file in the external cache directory.
 */
package com.velnovex.xiangji.model.watermark_temp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.DateWmItem;
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttendancePunchCardWmTemplate extends BaseWorkWmTemplate {

    /**
     * A fixed serialVersionUID lets files written by saveSerialize still deserialize after
     * compatible class changes; changing it makes existing saved files unreadable.
     */
    private static final long serialVersionUID = 10001L;
    /**
     * File name inside the directory from getTargetFile; if another template used the same name,
     * both would read and overwrite the same file.
     */
    private static final transient String SERIALIZE_FILE_NAME = "AttendancePunchCardWmTemplate.txt";

    @Override
    public void saveSerialize() {
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        // Each save overwrites the previous file for this template with the whole current object,
        // including wmItemList.
        WorkWmTemplateSerializeUtils.serializeTemplate(this, targetFile);
    }

    @Override
    public AttendancePunchCardWmTemplate fromFileGetDeserializeBean() {
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        // Returns null when nothing has been saved yet, and setDeserialize in the base class then
        // falls back to default items; the cast throws ClassCastException if the file holds
        // another type.
        if (targetFile.exists()) {
            return (AttendancePunchCardWmTemplate) WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
        }
        return null;
    }

    @Override
    public void loadBaseItemList(WorkWmExif wmExif) {
        // A null exif is replaced by a default WorkWmExif so the getMill() calls below have an
        // object to read from.
        WorkWmExif exif = wmExif == null ? new WorkWmExif() : wmExif;
        // The list is replaced, not appended to, so calling this again (setExif does) discards
        // earlier selections and edits.
        wmItemList = new ArrayList<>();
        TimeDateWmItem timeDateWmItem = new TimeDateWmItem("时间");
        timeDateWmItem.setFinal(true);
        // The same array supplies the selectable formats and the initial format, so the time item
        // always starts on the first entry of FORMAT_ARR_2.
        String[] timeFormats = TimeDateWmItem.FORMAT_ARR_2;
        timeDateWmItem.setUseFormats(timeFormats);
        // Time and date items take the same exif timestamp, so both show the same moment.
        timeDateWmItem.setMill(exif.getMill());
        timeDateWmItem.setFormat(new FormatBean<>(timeFormats[0]));
        wmItemList.add(timeDateWmItem);
        DateWmItem dateWmItem = new DateWmItem("日期");
        dateWmItem.setFinal(true);
        dateWmItem.setMill(exif.getMill());
        dateWmItem.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[0]));
        wmItemList.add(dateWmItem);
        // Latitude/longitude is explicitly selected, while remark and weather below are explicitly
        // unselected, so getSpecialWmItem leaves those two out until they are turned on.
        LatlonWmItem latlonWmItem = new LatlonWmItem("经纬度", "正在获取...");
        latlonWmItem.setSelect(true);
        latlonWmItem.setLonTitle("经度 ");
        latlonWmItem.setLatTitle("纬度 ");
        latlonWmItem.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[0]));
        wmItemList.add(latlonWmItem);
        BaseWmItem<String> strWmItem = new StrWmItem("备注");
        strWmItem.setSelect(false);
        strWmItem.setBaseTitle("备注 ");
        wmItemList.add(strWmItem);
        BaseWmItem<String> weatherWmItem = new WeatherWmItem("天气", "正在获取...");
        weatherWmItem.setSelect(false);
        weatherWmItem.setBaseTitle("天气 ");
        wmItemList.add(weatherWmItem);
        // The order of the add calls is the order in which getSpecialWmItem visits items, and so
        // the order of the values shown in the list.
        BaseWmItem<String> placeWmItem = new PlaceWmItem("地点", "正在获取...");
        placeWmItem.setFinal(true);
        wmItemList.add(placeWmItem);
    }

    @Override
    public void parsingTemplate(Context context) {
        // Inflated with a null root and without attaching, so the returned view is detached for
        // the receiver to place.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wy_wm_tip5, null, false);
        TextView tv_time = view.findViewById(R.id.tv_time);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The values are gathered once here; later changes to the items do not reach this adapter
        // unless the template is parsed again.
        SpecialWorkWmItem wmItem = getSpecialWmItem();
        List<String> values = wmItem.getValues();
        TimeDateWmItem timeDateWmItem = wmItem.getTimeDateWmItem();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter adapter = new WorkWmItemAdapter(2131427515, values);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // The receiver gets the whole view, then the time TextView paired with the selected time
        // item, then the adapter for later updates.
        mWorkWmParsingResult.onResultWmView(view);
        mWorkWmParsingResult.onResultTimeView(tv_time, timeDateWmItem);
        mWorkWmParsingResult.onResultWmItemAdapter(adapter);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        // getWmItemList gives an empty list when none was loaded, so the loop then adds no values
        // and sets no time item.
        List<BaseWmItem> items = getWmItemList();
        List<String> values = new ArrayList<>();
        SpecialWorkWmItem workWmItem = new SpecialWorkWmItem();
        workWmItem.setValues(values);
        for (BaseWmItem wmItem : items) {
            if (wmItem.isSelect()) {
                // A selected TimeDateWmItem fills the time slot instead of adding to values; if
                // several are selected, the last one wins. Every other selected item receives the
                // shared values list.
                if (wmItem instanceof TimeDateWmItem) {
                    workWmItem.setTimeDateWmItem((TimeDateWmItem) wmItem);
                } else {
                    wmItem.loadWmValues(values);
                }
            }
        }
        return workWmItem;
    }

    @Override
    public String getTitle() {
        return "考勤打卡";
    }

}
