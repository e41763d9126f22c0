/*
 * Lists the images saved in the camera folder, grouped by the calendar day each file was last
 * modified, and lets the user select images to delete or share. categoriesPic rebuilds fileList
 * and the date-keyed map in place. The adapter holds those same instances, so refilling them and
 * notifying the adapter updates the list. setToolbarStatus switches the toolbar between browse and
 * selection mode, with isChoose as the mode flag. The adapter's selected-count callback keeps
 * isAllSelect in step.
 */
package com.velnovex.xiangji.activities.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.AlbumAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityAlbumBinding;
import com.velnovex.xiangji.utlis.FileUtils;
import com.velnovex.xiangji.utlis.ShareUtils;
import com.velnovex.xiangji.widget.DropAnim;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> {
    /**
     * Total image count from the last non-empty scan; it is compared with the selected count to
     * detect that every image is selected.
     */
    public int picNumber = 0;
    public boolean isChoose = false, isAllSelect = false;
    public List<File> fileList = new ArrayList<>();
    /**
     * Insertion-ordered, so day groups appear in the order in which their first file occurs in
     * fileList.
     */
    public Map<String, List<File>> map = new LinkedHashMap<>();
    public AlbumAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.colorMaxBlack, true);
        // The scan runs before the adapter exists, so the first call skips notifying it, and the
        // adapter then starts from the already filled map and list.
        categoriesPic();
        initAdapter();
    }

    @Override
    public void initView() {
        binding.ivToolbarBack.setOnClickListener(view -> finish());
        binding.tvToolbarBack.setOnClickListener(view -> setToolbarStatus(true));
        // Outside selection mode this button enters it; inside selection mode it toggles
        // select-all. With no images it only shows a toast.
        binding.tvToolbarRight.setOnClickListener(view -> {
            if (fileList == null || fileList.size() < 1) {
                ToastUtils.showShort("none");
                return;
            }
            if (isChoose) {
                allSelect();
            } else {
                setToolbarStatus(false);
            }
        });
        binding.llDel.setOnClickListener(view -> {
            List<String> selectList = adapter.getSelectList();
            if (selectList == null || selectList.size() < 1) {
                ToastUtils.showShort("请先选择一张图片！");
                return;
            }
            // Deletes each selected file by path, then leaves selection mode and rescans so the
            // deleted files drop out of their groups.
            for (String s : selectList) {
                FileUtils.deleteSingleFile(s);
            }
            setToolbarStatus(true);
            ToastUtils.showShort("删除成功！");
            categoriesPic();
        });
        binding.llShare.setOnClickListener(view -> {
            List<String> selectList = adapter.getSelectList();
            if (selectList == null || selectList.size() < 1) {
                ToastUtils.showShort("请先选择一张图片！");
                return;
            }
            ShareUtils.shareMultiplePic(this, selectList);
        });
    }

    //加载列表
    @SuppressLint("SetTextI18n")
    public final void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AlbumActivity.this, RecyclerView.VERTICAL, false);
        binding.rvAlbum.setLayoutManager(layoutManager);
        adapter = new AlbumAdapter(AlbumActivity.this, map, fileList);
        binding.rvAlbum.setAdapter(adapter);
        // Receives the current selected count. Example: with 5 images, selecting all 5 matches
        // picNumber and the label switches to cancel-select-all; deselecting one gives 4 and the
        // label switches back.
        adapter.setNumber(number -> {
            binding.tvToolbarTitle.setText("已选中" + number + "项");
            if (picNumber == number) {
                isAllSelect = true;
                binding.tvToolbarRight.setText("取消全选");
            } else {
                isAllSelect = false;
                binding.tvToolbarRight.setText("全选");
            }
        });
    }

    /**
     * 分类加分组
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void categoriesPic() {
        map.clear();
        fileList.clear();
        fileList.addAll(FileUtils.getFilesAllImage(FileConstant.CAMERA_SAVE_FOLDER));
        // With no images, the placeholder replaces the list and the method returns before updating
        // picNumber or notifying the adapter.
        if (fileList.size() < 1) {
            binding.rlPlaceholder.setVisibility(View.VISIBLE);
            binding.rvAlbum.setVisibility(View.GONE);
            return;
        }
        //返回的File集合
        picNumber = fileList.size();
        for (File file : fileList) {
            //获取文件的修改时间
            Date time = new Date(file.lastModified());
            // The key is the year-month-day of the modification time in the default time zone, so
            // files modified on the same day share one list.
            String key = new SimpleDateFormat("yyyy-MM-dd").format(time);
            if (map.containsKey(key)) {
                //存在
                map.get(key).add(file);
            } else {
                //不存在
                List<File> list = new ArrayList<>();
                list.add(file);
                map.put(key, list);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged(map);
    }

    public void allSelect() {
        // Flips the current state, pushes the new value to the adapter and changes the label to
        // match.
        if (isAllSelect) {
            isAllSelect = false;
            adapter.setAllSelect(isAllSelect);
            binding.tvToolbarRight.setText("全选");
        } else {
            isAllSelect = true;
            adapter.setAllSelect(isAllSelect);
            binding.tvToolbarRight.setText("取消全选");
        }
    }

    public final void setToolbarStatus(boolean leaveSelection) {
        if (leaveSelection) {
            isChoose = false;
            DropAnim.getInstance().animateClose(binding.llBottomTool);
        } else {
            isChoose = true;
            // Entering selection mode slides the bottom tool bar open to 52 dp converted to
            // pixels, and the title resets to zero selected.
            DropAnim.getInstance().animateOpen(binding.llBottomTool, DensityUtil.dip2px(this, 52f));
        }
        binding.tvToolbarBack.setVisibility(leaveSelection ? View.GONE : View.VISIBLE);
        binding.ivToolbarBack.setVisibility(leaveSelection ? View.VISIBLE : View.GONE);
        binding.tvToolbarTitle.setText(leaveSelection ? "相册" : "已选中0项");
        binding.tvToolbarRight.setText(leaveSelection ? "选择" : "全选");
        adapter.setIsSelected(!leaveSelection);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In selection mode, back leaves selection instead of closing the screen;
                // returning true consumes the key.
                if (isChoose) {
                    setToolbarStatus(true);
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
