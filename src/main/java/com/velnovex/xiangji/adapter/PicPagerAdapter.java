/*
 * Feeds a ViewPager one PicSlideFragment per file, handing each fragment the file's path. The
 * constructor keeps the caller's list reference, so getCount follows that list's current size.
 */
package com.velnovex.xiangji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velnovex.xiangji.fragment.PicSlideFragment;

import java.io.File;
import java.util.List;

/**
 * One PicSlideFragment page per picture file, in the list's order.
 */
public class PicPagerAdapter extends FragmentStatePagerAdapter {

    private final List<File> picList;

    public PicPagerAdapter(FragmentManager fm, List<File> picList) {
        // Only the visible page reaches RESUMED; a state adapter may drop off-screen fragments and
        // rebuild them later through getItem.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.picList = picList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PicSlideFragment.newInstance(picList.get(position).getPath());
    }

    @Override
    public int getCount() {
        return picList.size();
    }
}
