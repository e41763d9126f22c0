/*
 * Hosts a tabbed pager for picking watermark templates, with one page per entry in
 * WatermarkManage.TYPE_STR, and reports the close button to a listener supplied by the caller.
 * initData builds one WatermarkTypeFragment per title, passing the tab index as the type, and
 * hands them to the pager adapter; initView then binds the tab strip to the same pager and titles.
 */
package com.velnovex.xiangji.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.WatermarkSelPagerAdapter;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.databinding.FragmentWatermarkDialogBinding;
import com.velnovex.xiangji.model.WatermarkManage;

import java.util.ArrayList;

public class WatermarkDialogFragment extends BaseFragment<FragmentWatermarkDialogBinding> {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private OnTemplateClickListener mClickListener;

    public interface OnTemplateClickListener {
        void closeFragment();
    }

    public WatermarkDialogFragment() {
    }

    /**
     * The listener is called directly when the close icon is tapped, so it must be given here or
     * through setClickListener before that.
     */
    public WatermarkDialogFragment(OnTemplateClickListener onTemplateClickListener) {
        mClickListener = onTemplateClickListener;
    }
    public WatermarkDialogFragment setClickListener(OnTemplateClickListener listener){
        mClickListener = listener;
        return this;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark_dialog;
    }

    @Override
    public void initData() {
        mTitles = WatermarkManage.TYPE_STR;
        // Index i doubles as the type code: 0 is TYPE_ALL and 1 is TYPE_GENERIC, matching the
        // order of TYPE_STR.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(WatermarkTypeFragment.newInstance(i));
        }
        WatermarkSelPagerAdapter pagerAdapter = new WatermarkSelPagerAdapter(getChildFragmentManager(),mFragments,mTitles);
        binding.vpSearch.setAdapter(pagerAdapter);

    }

    @Override
    public void initView() {
        binding.ivClose.setOnClickListener(v -> {
            mClickListener.closeFragment();
        });
        // Reads mTitles, which initData fills, so it needs initData to have run first.
        binding.slidingTabLayout.setViewPager(binding.vpSearch,mTitles);
        binding.vpSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
