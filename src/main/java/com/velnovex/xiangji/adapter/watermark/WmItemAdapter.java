/*
 * Binds watermark menu items into list rows. Each row shows the item's key, a content text and a
 * state icon, and the two helper methods derive the text and icon from the item's select and final
 * flags.
 */
package com.velnovex.xiangji.adapter.watermark;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;

import org.jetbrains.annotations.NotNull;

/**
 * 菜单栏适配器
 */
public class WmItemAdapter extends BaseQuickAdapter<BaseWmItem, BaseViewHolder> {

    protected WmItemAdapter() {
        super(0);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseWmItem item) {
        int selectResId = getSelectResId(item);//选中样式
        String content = getContent(item);
        helper.setText(R.id.key, item.getItemKey())
                .setText(R.id.content, content)
                .setImageResource(R.id.select, selectResId);
    }

    // 内容
    public final String getContent(BaseWmItem item) {
        // A selected item shows its preview value and an unselected one shows the closed label. A
        // null preview becomes the literal text "null", so the row never receives a null string.
        String content = item.isSelect() ? item.getPreviewValue() : "已关闭";
        return content == null ? "null" : content;
    }

    //选中样式
    public final int getSelectResId(BaseWmItem item) {
        // isFinal is checked first, so a final item gets the close icon whatever its select flag
        // is.
        if (item.isFinal()) {
            return R.drawable.ic_close;
        } else {
            return item.isSelect()
                    ? R.drawable.ic_arrow_right
                    : R.drawable.ic_arrow_right_gray;
        }
    }
}
