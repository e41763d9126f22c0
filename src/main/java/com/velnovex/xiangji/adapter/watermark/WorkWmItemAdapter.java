/*
 * Shows a list of plain strings as menu rows by putting each string into the row's title view. The
 * caller supplies the row layout and the initial data through the constructor.
 */
package com.velnovex.xiangji.adapter.watermark;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovex.xiangji.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 菜单栏适配器
 */
public class WorkWmItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WorkWmItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String text) {
        holder.setText(R.id.tv_menu_title, text);
    }
}
