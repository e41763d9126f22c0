/*
 * Prepares a watermark-editing screen from the template passed in the launching Intent under
 * "intent_carry_bean_to_wm". initData first sets up the location and weather handles, then takes
 * the template's item list and the serialize code of its first item as the starting selection.
 */
package com.velnovex.xiangji.activities.common;

import com.amap.api.location.AMapLocation;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityEditWatermarkBinding;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.handle.LocationHandle;
import com.velnovex.xiangji.utlis.handle.WeatherSearchQueryHandle;

import java.util.List;

public class EditWatermarkActivity extends BaseActivity<ActivityEditWatermarkBinding> {
    /**
     * 位置Handle类
     */
    public LocationHandle mLocationHandle;
    /**
     * 天气api请求Handle类
     */
    public WeatherSearchQueryHandle mWeatherSearchQueryHandle;


    /**
     * 水印子项集合
     */
    public List<BaseWmItem> mWmItemList;

    /**
     * 当前选中的水印模板
     */
    public BaseWorkWmTemplate mWorkWmTemplate;

    //当前水印子项选中的序列化下标
    public int serializeCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_watermark;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.colorMaxBlack, true);

        // Null when the extra is missing; initWatermarkData handles that case.
        BaseWorkWmTemplate baseWorkWmTemplate = (BaseWorkWmTemplate) getIntent().getSerializableExtra("intent_carry_bean_to_wm");
        //初始化位置获取
        initLocation();
        //初始化水印信息
        initWatermarkData(baseWorkWmTemplate);

        loadWmItemAdapter();
    }

    public final void initLocation() {
        mLocationHandle = new LocationHandle(BaseUtils.getContext());
        mLocationHandle.setLocationResult(new LocationHandle.LocationResult() {
            @Override
            public void onLocationResult(AMapLocation amapLocation) {
            }
        });

        //初始化为了获取天气信息（Handle类）
        mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(this);
        mWeatherSearchQueryHandle.setQueryWeatherResult(new WeatherSearchQueryHandle.QueryWeatherResult() {
            @Override
            public void onWeatherResult(String weather) {
            }
        });

    }

    public final void initWatermarkData(BaseWorkWmTemplate baseWorkWmTemplate) {
        mWorkWmTemplate = baseWorkWmTemplate;
        // A null template leaves mWmItemList null and serializeCode 0, so code that reads these
        // fields must allow for both.
        mWmItemList = mWorkWmTemplate != null ? mWorkWmTemplate.getWmItemList() : null;

        // Reads the code for index 0, the first item, as the initially selected item.
        serializeCode = mWorkWmTemplate != null ? mWorkWmTemplate.getWmItemCode(0) : 0;
    }

    public final void loadWmItemAdapter() {
    }

    @Override
    public void initView() {
    }


}
