package com.velnovex.xiangji.utlis.watermark;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WorkWmParsingResult;
import com.velnovex.xiangji.utlis.handle.LocationHandle;
import com.velnovex.xiangji.utlis.handle.WeatherSearchQueryHandle;

/**
 * Shows a template as the overlay: hands its view on (a tap on it goes to the wm click listener),
 * keeps its time current each second and, with automatic location, fills the coordinates, the
 * place and, when selected, the weather from the location fix, redrawing after each.
 */
public class WorkWmTemplateManager implements WorkWmParsingResult {

    public interface OnWmClickListener {
        void onWmClick(BaseWorkWmTemplate template);
    }

    public interface OnResultWmViewListener {
        void onResultWmView(View view);
    }

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LocationHandle mLocationHandle;
    private final WeatherSearchQueryHandle mWeatherSearchQueryHandle;
    private BaseWorkWmTemplate mCurTemplate;
    private OnWmClickListener mWmClickListener;
    private OnResultWmViewListener mOnResultWmView;
    private TextView mTvTime;
    private TimeDateWmItem mTimeDateWmItem;

    private final Runnable mTimeTick = new Runnable() {
        @Override
        public void run() {
            // Ends with the activity, or when the template has no time item selected.
            if (mTimeDateWmItem == null || mActivity.isDestroyed()) return;
            mTimeDateWmItem.setMill(System.currentTimeMillis());
            mTvTime.setText(mTimeDateWmItem.getPreviewValue());
            mHandler.postDelayed(this, 1000);
        }
    };

    public WorkWmTemplateManager(Activity activity) {
        mActivity = activity;
        mLocationHandle = new LocationHandle(activity);
        mLocationHandle.setLocationResult(this::onLocationResult);
        mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(activity);
        mWeatherSearchQueryHandle.setQueryWeatherResult(this::onWeatherResult);
    }

    public void setWmClickListener(OnWmClickListener wmClickListener) {
        mWmClickListener = wmClickListener;
    }

    public void setOnResultWmView(OnResultWmViewListener onResultWmView) {
        mOnResultWmView = onResultWmView;
    }

    public BaseWorkWmTemplate getCurTemplate() {
        return mCurTemplate;
    }

    public void parsingTemplate(BaseWorkWmTemplate template, boolean isAutoCheckLocation) {
        mCurTemplate = template;
        redraw();
        if (isAutoCheckLocation) {
            mLocationHandle.startLocation();
        }
    }

    private void redraw() {
        mCurTemplate.setWorkWmParsingResult(this);
        mCurTemplate.parsingTemplate(mActivity);
    }

    /**
     * Only fixes reach here (error code 0); the items keep "正在获取..." until one does.
     */
    private void onLocationResult(AMapLocation location) {
        for (BaseWmItem item : mCurTemplate.getWmItemList()) {
            if (item instanceof LatlonWmItem) {
                ((LatlonWmItem) item).setLonValue(location.getLongitude());
                ((LatlonWmItem) item).setLatValue(location.getLatitude());
            } else if (item instanceof PlaceWmItem) {
                ((PlaceWmItem) item).setPlace(location.getAddress());
            } else if (item instanceof WeatherWmItem && item.isSelect()) {
                mWeatherSearchQueryHandle.searchWeather(location.getCity());
            }
        }
        redraw();
    }

    private void onWeatherResult(String weather) {
        for (BaseWmItem item : mCurTemplate.getWmItemList()) {
            if (item instanceof WeatherWmItem) {
                ((WeatherWmItem) item).setWeather(weather);
            }
        }
        redraw();
    }

    /**
     * The place becomes the chosen one, written as the place list writes it.
     */
    public void refreshGaodeInfo(PoiItem poiItem) {
        for (BaseWmItem item : mCurTemplate.getWmItemList()) {
            if (item instanceof PlaceWmItem) {
                ((PlaceWmItem) item).setPlace(poiItem.getProvinceName() + poiItem.getCityName()
                        + poiItem.getAdName() + " " + poiItem.getTitle());
            }
        }
        redraw();
    }

    @Override
    public void onResultWmView(View view) {
        view.setOnClickListener(v -> mWmClickListener.onWmClick(mCurTemplate));
        mOnResultWmView.onResultWmView(view);
    }

    @Override
    public void onResultTimeView(TextView tvTime, TimeDateWmItem timeDateWmItem) {
        mTvTime = tvTime;
        mTimeDateWmItem = timeDateWmItem;
        mHandler.removeCallbacks(mTimeTick);
        mTimeTick.run();
    }

    @Override
    public void onResultWmItemAdapter(WorkWmItemAdapter adapter) {
        // The lines take the touches over them, so a tap on a line opens the editor too.
        adapter.setOnItemClickListener((a, v, position) -> mWmClickListener.onWmClick(mCurTemplate));
    }
}
