/*
 * Checks the punch-card template's default item lines, and how the lat-lon and date items render
 * under their alternate formats.
 */
package com.velnovex.xiangji.model.watermark_item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_temp.AttendancePunchCardWmTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WmItemValuesTest {

    /**
     * A fixed instant; both sides of the date check format it with the same default zone, so the
     * result doesn't depend on where the test runs.
     */
    private static final long MILL = 1714450000000L;

    private static String format(String pattern, long mill) {
        return new SimpleDateFormat(pattern).format(new Date(mill));
    }

    @Test
    public void linesFollowSelectionAndFormats() {
        AttendancePunchCardWmTemplate template = new AttendancePunchCardWmTemplate();
        template.setExif(new WorkWmExif());
        List<BaseWmItem> items = template.getWmItemList();
        SpecialWorkWmItem special = template.getSpecialWmItem();
        // The time goes to the time view; remark and weather start off; no fix yet.
        assertSame(items.get(0), special.getTimeDateWmItem());
        // With remark and weather off and no fix, four lines remain: today's date, longitude and
        // latitude with the waiting text, and the place's waiting text.
        assertEquals(Arrays.asList(format("yyyy-MM-dd", System.currentTimeMillis()), "经度 正在获取...",
                "纬度 正在获取...", "正在获取..."), special.getValues());

        LatlonWmItem latlon = (LatlonWmItem) items.get(2);
        latlon.setLonValue(116.39747);
        latlon.setLatValue(39.908823);
        // The default format joins longitude and latitude with six decimals each, so 116.39747
        // becomes 116.397470.
        assertEquals("116.397470,39.908823", latlon.getPreviewValue());
        latlon.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[1]));
        // FORMATS[1] rounds to four decimals: 116.39747 becomes 116.3975 and 39.908823 becomes
        // 39.9088.
        assertEquals("116.3975,39.9088", latlon.getPreviewValue());
        DateWmItem date = (DateWmItem) items.get(1);
        date.setMill(MILL);
        date.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[1]));
        // FORMAT_ARR[1] renders the same text as the pattern yyyy年MM月dd日 applied to the set
        // instant.
        assertEquals(format("yyyy年MM月dd日", MILL), date.getPreviewValue());
    }
}
