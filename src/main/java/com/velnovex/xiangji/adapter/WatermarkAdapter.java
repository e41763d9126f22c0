/*
 * Lists watermark templates as thumbnail-and-name cells, with the cell at positionIndex framed and
 * its title marked selected. Thumbnails load from each template's image resource through Glide
 * with rounded corners. A tap reports only the position, so any template data the listener needs
 * must come from watermarkTempBeanList at that index.
 */
package com.velnovex.xiangji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.WatermarkTempBean;

import java.util.List;

public class WatermarkAdapter extends RecyclerView.Adapter<WatermarkAdapter.ViewHolder> {

    public List<WatermarkTempBean> watermarkTempBeanList;

    /**
     * Highlighted cell, 0 by default. Nothing in this class changes it, so a new highlight needs
     * an outside write and a rebind of the old and new rows.
     */
    public int positionIndex = 0;

    public WatermarkAdapter(List<WatermarkTempBean> watermarkTempBeanList) {
        this.watermarkTempBeanList = watermarkTempBeanList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivWatermarkIcon;
        public TextView tvWatermarkTitle;
        public LinearLayout llIconStork;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivWatermarkIcon = itemView.findViewById(R.id.iv_watermark_icon);
            tvWatermarkTitle = itemView.findViewById(R.id.tv_watermark_title);
            llIconStork = itemView.findViewById(R.id.ll_icon_stork);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark_template, parent, false);
        return new WatermarkAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WatermarkAdapter.ViewHolder holder, int position) {
        WatermarkTempBean watermarkTempBean = watermarkTempBeanList.get(position);
        holder.tvWatermarkTitle.setText(watermarkTempBean.getWmName());
        // 4 dp converted to pixels for the current screen, recomputed on each bind.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(holder.itemView.getContext(), 4)));
        Glide.with(holder.itemView.getContext())
                .load(watermarkTempBean.getImageResId())
                .apply(options)
                .into(holder.ivWatermarkIcon);
        // The else branch resets recycled holders that last showed the highlighted cell, clearing
        // the frame and the selected title.
        if (position == positionIndex) {
            holder.tvWatermarkTitle.setSelected(true);
            holder.llIconStork.setBackgroundResource(R.drawable.shape_frame_select);
        } else {
            holder.tvWatermarkTitle.setSelected(false);
            holder.llIconStork.setBackground(null);
        }

        // The position is captured at bind time, and a tap with no listener set is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return watermarkTempBeanList.size();
    }

    /**
     * Gets only the tapped index.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
