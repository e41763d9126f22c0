/*
 * Holds the watermark type codes and tab titles, builds the template array and seeds the database
 * with the template rows.
 */
package com.velnovex.xiangji.model;

import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.WatermarkTempBean;
import com.velnovex.xiangji.model.watermark_temp.AttendancePunchCardWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class WatermarkManage {
    /**
     * Array position sets each tab's type code: index 0 is TYPE_ALL and index 1 is TYPE_GENERIC,
     * so a new type must keep this array and the codes aligned.
     */
    public static final String[] TYPE_STR = {WatermarkManage.TYPE_ALL_STR, WatermarkManage.TYPE_GENERIC_STR};
    public static final int TYPE_ALL = 0;//全部 就是所有类型的意思
    public static final String TYPE_ALL_STR = "全部";
    public static final int TYPE_GENERIC = 1;//通用
    public static final String TYPE_GENERIC_STR = "通用";

    public static final int WATERMARK_GENERIC_1 = 0;
    public static final int WATERMARK_GENERIC_2 = 1;

    /**
     * Builds a new one-element array on each call.
     */
    public static BaseWorkWmTemplate[] getTemplateArr() {
        return new BaseWorkWmTemplate[]{
                new AttendancePunchCardWmTemplate()
                        .setDeserialize(),
        };
    }

    //初始化水印类型
    public static void initWatermarkTemp() {
        List<WatermarkTempBean> watermarkTempBeanList = new ArrayList<>();
        // Clearing first makes repeated calls leave only the rows added below instead of piling up
        // duplicates.
        AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().deleteAll();
        watermarkTempBeanList.add(new WatermarkTempBean(TYPE_GENERIC, "通用", 2131558450, WATERMARK_GENERIC_1));

        AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().insertAllWork(watermarkTempBeanList);
    }
}
