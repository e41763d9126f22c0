/*
 * Shows an AMap map centred on the device's location fix and lists up to 30 nearby points of
 * interest within 1000 metres, so the user can pick one. The location client passes each fix to
 * onLocationChanged. That method forwards the fix to the map's blue-dot listener and starts an
 * asynchronous nearby search. onPoiSearched then refills the shared mPoiItemBeanList through
 * initSearchData and refreshes the adapter, which wraps that same list. The MapView needs its
 * lifecycle calls forwarded from onCreate, onResume, onPause, onSaveInstanceState and onDestroy,
 * and the location client is started and stopped alongside those calls.
 */
package com.velnovex.xiangji.activities.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.PoiAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityLocationListBinding;
import com.velnovex.xiangji.model.PoiItemBean;
import com.velnovex.xiangji.utlis.BaseUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置列表页
 */
public class LocationListActivity extends BaseActivity<ActivityLocationListBinding> implements AMapLocationListener, LocationSource, PoiSearch.OnPoiSearchListener {
    public AMap aMap;
    public AMapLocationClient mLocationClient;
    /**
     * Set by the map in activate() and cleared in deactivate(); onLocationChanged hands each
     * successful fix to it, which is how the map draws the current-position dot.
     */
    public LocationSource.OnLocationChangedListener mLocationChangedListener;
    /**
     * Kept so onPoiSearched can tell whether a result belongs to the search started by the latest
     * fix.
     */
    public PoiSearch.Query mCurPoiQuery;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and a notifyDataSetChanged call is enough to redraw it.
     */
    public List<PoiItemBean> mPoiItemBeanList = new ArrayList<>();
    public PoiAdapter mPoiAdapter;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, LocationListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state so the MapView can restore itself; MapView depends on receiving
        // this lifecycle call from its host.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView write its own state into the same bundle that onCreate later passes
        // back to it.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        initMap();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        initAdapter();
    }

    public final void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvLocation.setHasFixedSize(true);
        binding.rvLocation.setLayoutManager(manager);
        // The adapter gets the list itself, not a copy taken here, so the refills done by
        // initSearchData show up after a refresh.
        mPoiAdapter = new PoiAdapter(mPoiItemBeanList);
        // A tap on a row hands its place on to the camera tab's watermark and closes the page.
        mPoiAdapter.setOnItemClickListener((position, address) -> {
            // position indexes the same list the adapter displays, and the bean's wrapped PoiItem
            // is posted rather than the bean itself.
            EventBus.getDefault().post(mPoiItemBeanList.get(position).getPoiItem());
            finish();
        });
        binding.rvLocation.setAdapter(mPoiAdapter);
    }

    /**
     * The location client is built only once. It takes a single high-accuracy fix. This activity
     * is then registered as the map's location source, so the map calls activate() and
     * deactivate(). When the client can't be made, the page stays without a location.
     */
    public final void initMap() {
        aMap = binding.mapView.getMap();
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(BaseUtils.getContext());
                LogUtils.w(">>>" + mLocationClient);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here also skips the map setup below, so the map gets no style, no
                // location source and no location layer.
                return;
            }
            mLocationClient.setLocationListener(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // In once-location mode each startLocation call yields a single fix, so each start
            // leads to at most one nearby search.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            // Besides this start, activate() and onResume() each start the client again, and each
            // start can produce a new fix and a new search.
            mLocationClient.startLocation();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //蓝点边框的颜色
        myLocationStyle.strokeColor(Color.BLACK);
        //蓝点背景的颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        //蓝点边框的宽度
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // Passing null clears any map-click handler, so a tap on the map does not change the
        // selection or the list.
        aMap.setOnMapClickListener(null);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.w(">>>>走了这边" + aMapLocation.getErrorCode());
        // Error code 0 means a successful fix; any other code is only logged, and the list keeps
        // whatever it held before.
        if (aMapLocation.getErrorCode() == 0) {
            mLocationChangedListener.onLocationChanged(aMapLocation);
            // The keyword and type are empty and the fix's city is given, so the circular bound
            // set below does the actual nearby filtering.
            mCurPoiQuery = new PoiSearch.Query("", "", aMapLocation.getCity());
            mCurPoiQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
            mCurPoiQuery.setPageNum(0);//设置查询页码
            PoiSearch poiSearch = new PoiSearch(this, mCurPoiQuery);
            poiSearch.setOnPoiSearchListener(this);
            LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Sets a 1000-metre circle around the fix, with distance sorting on, so the nearest
            // place comes first; initSearchData marks that first place as selected.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, true));//设置周边搜索的中心点以及区域
            poiSearch.searchPOIAsyn();//异步搜索
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 1000 is AMap's success code for searches; any other code only shows a toast and leaves
        // the list unchanged.
        if (resultCode == 1000) {// 搜索poi的结果
            PoiSearch.Query query = poiResult.getQuery();
            // A result whose query is not the current mCurPoiQuery is dropped, so a late answer to
            // an older fix cannot overwrite newer results.
            if (query != null && query.equals(mCurPoiQuery)) {
                List<PoiItem> poiItems = poiResult.getPois();
                LogUtils.w(">>>>周边参数：" + poiItems.size() + mPoiAdapter);
                initSearchData(poiItems);
                if (mPoiAdapter != null) {
                    mPoiAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showShort("搜索失败：" + resultCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // 不用实现。实现在onPoiSearched里面。
    }

    /**
     * 检索回来的数据处理
     */
    public final void initSearchData(List<PoiItem> poiItems) {
        // Clearing first means a null or empty result leaves an empty list instead of the previous
        // places.
        mPoiItemBeanList.clear();
        if (poiItems != null) {
            for (PoiItem item : poiItems) {
                PoiItemBean bean = new PoiItemBean(item);
                mPoiItemBeanList.add(bean);
            }
            // Example: 30 results give 30 beans and only index 0, the closest, starts selected; an
            // empty result selects nothing.
            if (mPoiItemBeanList.size() > 0) {
                //设置当前位置为选中状态
                PoiItemBean poiItemBean = mPoiItemBeanList.get(0);
                poiItemBean.setSelect(true);
            }
        }
    }

    /**
     * 定位源启动
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map calls this once initMap has set the location source and turned the location
        // layer on; the listener must be stored before a fix arrives, because onLocationChanged
        // uses it.
        mLocationChangedListener = listener;
        mLocationClient.startLocation();
    }

    /**
     * 定位源停止
     */
    @Override
    public void deactivate() {
        // The client is destroyed and set to null, so onResume and onPause skip it afterwards, and
        // initMap would build a new one only because the field is null.
        mLocationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        if (mLocationClient != null) {
            // Restarting on every resume gives a fresh fix in once mode, and with it a fresh
            // nearby search and list.
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        if (mLocationClient != null) {
            // Location stops while the page is hidden, but the client is kept so that onResume can
            // restart it.
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // The map and the location client are destroyed first, and then the fields are released.
        super.onDestroy();
        binding.mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        aMap = null;
        mLocationClient = null;
        mCurPoiQuery = null;
        mPoiItemBeanList = null;
        mPoiAdapter = null;
    }

}
