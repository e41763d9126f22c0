/*
 * Serves prebuilt fragments to a ViewPager and titles each tab from the matching array entry.
 * getItem returns the stored instance rather than creating one. mTitles needs at least as many
 * entries as mFragments, or getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.velnovex.xiangji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the watermark picker, one fragment per tab, titled by the matching entry of titles.
 */
public class WatermarkSelPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;
    private final String[] mTitles;

    public WatermarkSelPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // With this behaviour only the current page is resumed, while FragmentPagerAdapter keeps
        // each created page's fragment in the manager.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
