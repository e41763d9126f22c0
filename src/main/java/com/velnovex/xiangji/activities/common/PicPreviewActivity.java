/*
 * Shows every image in the camera save folder in a swipeable pager, opens on the picture whose
 * path was passed in, and shares whichever picture is on screen. initData finds the passed path in
 * the folder listing to choose the first page. The pager listener keeps currentPath in step with
 * the visible page, so the share button always sends that file.
 */
package com.velnovex.xiangji.activities.common;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.PicPagerAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityPicPreviewBinding;
import com.velnovex.xiangji.utlis.FileUtils;
import com.velnovex.xiangji.utlis.ShareUtils;

import java.io.File;
import java.util.List;

/**
 * 单个图片预览
 */
public class PicPreviewActivity extends BaseActivity<ActivityPicPreviewBinding> {

    /**
     * Stays 0 when the passed path is not in the folder listing, so the pager then opens on the
     * first image.
     */
    public int picPosition = 0;
    public String currentPath;


    public static void start(Context act, String picPath) {
        Intent intent = new Intent(act, PicPreviewActivity.class);
        // initData reads this extra back under the same key, and it must equal File.getPath()
        // exactly for the right page to open.
        intent.putExtra("intent_pic_preview_path", picPath);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black_333, true);
        currentPath = getIntent().getStringExtra("intent_pic_preview_path");
        List<File> picList = FileUtils.getFilesAllImage(FileConstant.CAMERA_SAVE_FOLDER);
        for (int i = 0; i < picList.size(); i++) {
            File pic = picList.get(i);
            //通过路径判断 当前应饰品显示对应大图下标
            if (pic.getPath().equals(currentPath)) {
                picPosition = i;
                break;
            }
        }
        initAdapter(picList);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // Shares the picture shown now.
        binding.ivShare.setOnClickListener(v -> ShareUtils.shareFile(PicPreviewActivity.this, currentPath));
    }

    public final void initAdapter(List<File> picList) {
        PicPagerAdapter picPagerAdapter = new PicPagerAdapter(getSupportFragmentManager(), picList);
        binding.vpPreview.setAdapter(picPagerAdapter);
        // Runs after setAdapter and before the listener is added, so this first jump does not go
        // through onPageSelected; currentPath keeps the passed path.
        binding.vpPreview.setCurrentItem(picPosition);
        binding.vpPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // picList is the same list given to the adapter, so the page position maps
                // straight to a file.
                currentPath = picList.get(position).getPath();
            }
        });
    }
}
