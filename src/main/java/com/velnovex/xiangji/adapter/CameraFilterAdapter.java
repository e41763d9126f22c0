/*
 * Lists camera filters as icon-and-title cells and highlights the cell at positionIndex with a
 * frame background and a selected title. Icons load through Glide with rounded corners. A tap
 * reports the cell's position and its filter value to the registered listener, and the adapter
 * itself never moves the highlight.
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
import com.velnovex.xiangji.model.CameraFilterBean;
import com.velnovex.xiangji.model.filter.Filters;

import java.util.List;

public class CameraFilterAdapter extends RecyclerView.Adapter<CameraFilterAdapter.ViewHolder> {

    public List<CameraFilterBean> cameraFilterBeanList;

    /**
     * Index of the highlighted cell, 0 by default. It is only read in onBindViewHolder, so
     * changing the highlight means setting it from outside and rebinding the affected rows.
     */
    public int positionIndex = 0;

    public CameraFilterAdapter(List<CameraFilterBean> cameraFilterBeanList) {
        this.cameraFilterBeanList = cameraFilterBeanList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFilterIcon;
        public TextView tvFilterTitle;
        public LinearLayout llIconStork;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFilterIcon = itemView.findViewById(R.id.iv_filter_icon);
            tvFilterTitle = itemView.findViewById(R.id.tv_filter_title);
            llIconStork = itemView.findViewById(R.id.ll_icon_stork);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_filter, parent, false);
        return new CameraFilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CameraFilterAdapter.ViewHolder holder, int position) {
        CameraFilterBean cameraFilterBean = cameraFilterBeanList.get(position);
        holder.tvFilterTitle.setText(cameraFilterBean.getFilterTitle());
        // The corner radius is 4 dp converted to pixels for the current screen, rebuilt on every
        // bind.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(holder.itemView.getContext(), 4)));
        Glide.with(holder.itemView.getContext())
                .load(cameraFilterBean.getFilterIcon())
                .apply(options)
                .into(holder.ivFilterIcon);
        // Both branches are needed because holders are recycled: a cell that was highlighted must
        // have its frame and selected state cleared when it is rebound to another position.
        if (position == positionIndex) {
            holder.tvFilterTitle.setSelected(true);
            holder.llIconStork.setBackgroundResource(R.drawable.shape_frame_select);
        } else {
            holder.tvFilterTitle.setSelected(false);
            holder.llIconStork.setBackground(null);
        }

        // The lambda captures the bind-time position, and a tap with no listener set does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position,cameraFilterBean.getFilterValue());
            }
        });

    }

    @Override
    public int getItemCount() {
        return cameraFilterBeanList.size();
    }

    /**
     * Receives the tapped position and that cell's filter value.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Filters filter);
    }

    public OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
