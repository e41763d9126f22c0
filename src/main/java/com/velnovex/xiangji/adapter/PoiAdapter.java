/*
 * Lists nearby places as rows with a title and a line of distance plus description, each read from
 * the PoiItem inside its PoiItemBean. A tap passes the position and an address string built from
 * the place's province, city, district and title to the listener, if one is set.
 */
package com.velnovex.xiangji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.model.PoiItemBean;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {

    public List<PoiItemBean> poiItemBeanList;


    public PoiAdapter(List<PoiItemBean> poiItemBeanList) {
        this.poiItemBeanList = poiItemBeanList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvOtherInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOtherInfo = itemView.findViewById(R.id.tv_other_info);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi_info, parent, false);
        return new PoiAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoiAdapter.ViewHolder holder, int position) {
        PoiItemBean item = poiItemBeanList.get(position);
        PoiItem poiItem = item.getPoiItem();
        // The distance prefix appears only for a positive distance: 120 gives "120米 | " before the
        // snippet, while 0 or less gives no prefix.
        String distanceInfo = "";
        int distance = poiItem.getDistance();
        if (distance > 0) {
            distanceInfo = distance + "米 | ";
        }
        String otherInfo = distanceInfo + poiItem.getSnippet();
        // An empty snippet is replaced by fixed placeholder text and any distance prefix is kept,
        // so 120 gives the prefix followed by the placeholder.
        if (poiItem.getSnippet().isEmpty()) {
            otherInfo = distanceInfo + "暂无信息";
        }

        holder.tvTitle.setText(poiItem.getTitle());
        holder.tvOtherInfo.setText(otherInfo);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The region parts are joined with no separator, and only the title is set off by
                // a space.
                String address = poiItem.getProvinceName() + poiItem.getCityName()
                        + poiItem.getAdName() + " " + poiItem.getTitle();
                onItemClickListener.onItemClick(position,address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiItemBeanList.size();
    }

    /**
     * Receives the tapped position and its composed address.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,String address);
    }

    public PoiAdapter.OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(PoiAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
