/*
 * Shows one grid of pictures from a list of files, wrapping each path in a SaveFileBean that
 * carries a selected flag. When isSelect is on, each cell shows a checked or an empty circle from
 * that flag; otherwise the circle is hidden. Taps go to onItemClickListener with the cell's
 * position, current flag and path, and the listener decides whether to toggle through changeState.
 * setSelect rebuilds the flags from selectList, which the owner may share with other grids.
 */
package com.velnovex.xiangji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.SaveFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {

    public Context context;
    public List<File> files = new ArrayList<>();
    /**
     * picList, not files, drives getItemCount and binding.
     */
    public List<SaveFileBean> picList = new ArrayList<>();
    /**
     * Paths counted as selected when setSelect rebuilds the flags; changeState does not write to
     * it.
     */
    public List<String> selectList = new ArrayList<>();
    public boolean isSelect;
    public OnItemClickListener onItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picIv, selectIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picIv = itemView.findViewById(R.id.item_picture_iv);
            selectIv = itemView.findViewById(R.id.item_picture_select_iv);
        }
    }

    public PicAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
        // Entries start in the path-only SaveFileBean form, and setSelect later replaces them with
        // explicit flags.
        for (File file : files) {
            picList.add(new SaveFileBean(file.getPath()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context)
                .load(picList.get(position).getFilePath())
                .into(holder.picIv);
        if (isSelect) {
            if (picList.get(position).isSelect()) {
                Glide.with(context)
                        .load(R.drawable.ic_baseline_check_circle_24)
                        .into(holder.selectIv);
            } else {
                Glide.with(context)
                        .load(R.drawable.select_circle_b)
                        .into(holder.selectIv);
            }
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectIv.setVisibility(View.GONE);
        }
        // The listener is called without a null check, so one must be set before any cell is
        // tapped; the position is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
                    onItemClickListener.onItemClick(position, picList.get(position).isSelect(), picList.get(position).getFilePath());
                }
        );
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    /**
     * Every entry is rebuilt. All entries are marked when isAllSelect is true; otherwise an entry
     * is marked when its path is in selectList.
     */
    public void setSelect(boolean isSelect, List<File> fileList, boolean isAllSelect) {
        this.isSelect = isSelect;
        this.files = fileList;
        picList.clear();
        for (File file : files) {
            if (isAllSelect) {
                picList.add(new SaveFileBean(file.getPath(), true));
            } else {
                picList.add(new SaveFileBean(file.getPath(), selectList.contains(file.getPath())));
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Flips one entry's flag in place and redraws every cell. selectList is left to the caller, so
     * a later setSelect keeps the flip only if the caller updated that list too.
     */
    public void changeState(int position){
        if (picList.get(position).isSelect()){
            picList.get(position).setSelect(false);
        }else {
            picList.get(position).setSelect(true);
        }
        notifyDataSetChanged(picList);
    }

    /**
     * Replaces picList with the given list and redraws; from changeState it receives the same list
     * object.
     */
    public final void notifyDataSetChanged(List<SaveFileBean> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {

        void onItemClick(int position, boolean select, String filePath);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
