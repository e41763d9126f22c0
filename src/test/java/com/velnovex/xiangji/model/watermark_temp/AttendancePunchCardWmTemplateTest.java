/*
 * Round-trips the punch-card template through its save file under item codes 2, 1 and 0, and
 * checks which parts each code restores. roundTrip fills every default item, appends title,
 * altitude and azimuth items, saves under the code and reads the list back through a fresh
 * template. lines flattens that list into display strings. A last test writes bytes that cannot be
 * read as a template and expects the six default items.
 */
package com.velnovex.xiangji.model.watermark_temp;

import static org.junit.Assert.assertEquals;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.DateWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.TitleWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.AltitudeWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.AzimuthWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttendancePunchCardWmTemplateTest {

    /**
     * The same fixed instant is used for both time items, so a restored time can be told apart
     * from now.
     */
    private static final long MILL = 1714450000000L;
    private static final String WAIT = "正在获取...";
    /**
     * Path of the save file that both saving and restoring use.
     */
    private File file;

    @Before
    public void setUp() {
        file = new AttendancePunchCardWmTemplate().getTargetFile("AttendancePunchCardWmTemplate.txt");
        // Deleting it first keeps a save from another test from being read back.
        file.delete();
    }

    // A filled template, plus the kinds it does not hold, saved under the code and read back.
    private static List<BaseWmItem> roundTrip(int code) {
        AttendancePunchCardWmTemplate template = new AttendancePunchCardWmTemplate();
        template.setExif(new WorkWmExif());
        List<BaseWmItem> items = template.getWmItemList();
        ((TimeDateWmItem) items.get(0)).setMill(MILL);
        ((TimeDateWmItem) items.get(0)).setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR_2[1]));
        ((DateWmItem) items.get(1)).setMill(MILL);
        ((LatlonWmItem) items.get(2)).setLonValue(116.39747);
        ((LatlonWmItem) items.get(2)).setLatValue(39.908823);
        ((StrWmItem) items.get(3)).setValue("早班");
        // Weather starts unselected; selecting it makes its line part of the output.
        items.get(4).setSelect(true);
        ((WeatherWmItem) items.get(4)).setWeather("晴 25℃");
        ((PlaceWmItem) items.get(5)).setPlace("北京市东城区");
        TitleWmItem title = new TitleWmItem("标题");
        title.setTitleValue("考勤");
        AltitudeWmItem altitude = new AltitudeWmItem("海拔", WAIT);
        altitude.setAltitude("43米");
        AzimuthWmItem azimuth = new AzimuthWmItem("方位", WAIT);
        azimuth.setAzimuth("北");
        // These kinds are absent from the default list, so appending them checks that they survive
        // the save too.
        items.addAll(Arrays.asList(title, altitude, azimuth));
        template.setWmItemCode(code);
        template.saveSerialize();
        // A new template reads the file, so nothing comes from the in-memory one.
        return new AttendancePunchCardWmTemplate().setDeserialize().getWmItemList();
    }

    // The time item's value, then every other item's lines.
    private static List<String> lines(List<BaseWmItem> items) {
        List<String> lines = new ArrayList<>();
        lines.add(items.get(0).getPreviewValue());
        for (BaseWmItem item : items.subList(1, items.size())) {
            // Each item appends its own lines, possibly none, to the shared list.
            item.loadWmValues(lines);
        }
        return lines;
    }

    @Test
    public void eachCodeRestoresWhatItCarries() {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<String> values = Arrays.asList("经度 116.397470", "纬度 39.908823", "备注 早班", "天气 晴 25℃",
                "北京市东城区", "考勤", "43米", "北");
        List<BaseWmItem> items = roundTrip(2);
        // With code 2 the time item keeps FORMAT_ARR_2[1] and the saved instant, so its value plus
        // the date line equal MILL formatted as HH:mm:ss then yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("HH:mm:ss yyyy-MM-dd").format(new Date(MILL)),
                lines(items).get(0) + " " + lines(items).get(1));
        // Indexes 2 to 9 are the eight value lines: longitude, latitude, remark, weather, place,
        // title, altitude and azimuth.
        assertEquals(values, lines(items).subList(2, 10));
        assertEquals(2, items.get(0).getCode());

        // Code 1 keeps the values but not the times, which then show now.
        items = roundTrip(1);
        // The time item's mill comes back as 0, and the date line shows today instead of the saved
        // day.
        assertEquals(0, ((TimeDateWmItem) items.get(0)).getMill());
        assertEquals(date, lines(items).get(1));
        assertEquals(values, lines(items).subList(2, 10));

        // Code 0 keeps keys, selection, formats and texts; located values fall back to the default.
        items = roundTrip(0);
        // The chosen format survives even though the instant does not.
        assertEquals("HH:mm:ss", ((TimeDateWmItem) items.get(0)).getFormatBean().getValue());
        // Nine lines: today's date, longitude and latitude as the bare waiting text, the kept
        // remark, weather with its label and the waiting text, place waiting, the kept title, then
        // altitude and azimuth waiting.
        assertEquals(Arrays.asList(date, WAIT, WAIT, "备注 早班", "天气 " + WAIT, WAIT, "考勤", WAIT, WAIT),
                lines(items).subList(1, 10));
    }

    @Test
    public void unreadableFileGivesTheDefaultItems() throws Exception {
        // A three-byte file that reading cannot turn into a saved template.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        List<BaseWmItem> items = new AttendancePunchCardWmTemplate().setDeserialize().getWmItemList();
        // The failed read leaves the six default items, with the place item showing the waiting
        // text.
        assertEquals(6, items.size());
        assertEquals(WAIT, items.get(5).getPreviewValue());
    }
}
