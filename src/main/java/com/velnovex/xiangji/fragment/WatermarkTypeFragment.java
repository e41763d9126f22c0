/*
 * Lists the watermark templates of one type in a three-column grid. newInstance stores the type in
 * the arguments bundle, initData reads it back and loads the matching rows from the database, and
 * initView hands that list to the adapter; the lifecycle overrides below only log.
 */
package com.velnovex.xiangji.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.WatermarkAdapter;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.WatermarkTempBean;
import com.velnovex.xiangji.databinding.FragmentWatermarkTypeBinding;
import com.velnovex.xiangji.model.WatermarkManage;
import com.velnovex.xiangji.utlis.BaseUtils;

import java.util.List;

public class WatermarkTypeFragment extends BaseFragment<FragmentWatermarkTypeBinding> {

    private int watermarkType = WatermarkManage.TYPE_ALL;
    private List<WatermarkTempBean> watermarkTempBeanList;

    /**
     * The key written here must match the one read in initData, and the fragment should be created
     * this way so that getArguments is not null there.
     */
    public static WatermarkTypeFragment newInstance(int watermarkType) {
        final WatermarkTypeFragment fragment = new WatermarkTypeFragment();
        final Bundle args = new Bundle();
        args.putInt("intent_watermark_type_value", watermarkType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark_type;
    }

    @Override
    public void initData() {
        // Falls back to TYPE_ALL when the key is absent from the arguments.
        watermarkType = getArguments().getInt("intent_watermark_type_value", WatermarkManage.TYPE_ALL);

        // TYPE_ALL loads the full list with getWorkList; any other value goes to
        // getWorkListByType, so page 1 of the dialog passes TYPE_GENERIC, which is 1.
        if (watermarkType == WatermarkManage.TYPE_ALL) {
            watermarkTempBeanList = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getWorkList();
        } else {
            watermarkTempBeanList = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getWorkListByType(watermarkType);
        }
    }

    @Override
    public void initView() {
        initAdapter();
    }

    private void initAdapter() {
        // Three columns, so nine templates fill three rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        binding.rvWatermark.setLayoutManager(layoutManager);
        // Uses the list loaded in initData, so initData must run before initView.
        final WatermarkAdapter adapter = new WatermarkAdapter(watermarkTempBeanList);
        binding.rvWatermark.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.w(">>>>>oncreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.w(">>>>>onresume");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.w(">>>>>onviewcreate");
    }
}
