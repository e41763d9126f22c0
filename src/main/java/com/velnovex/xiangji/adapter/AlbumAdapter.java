/*
 * Shows pictures grouped by heading, one row per map entry, with each row holding a nested
 * three-column PicAdapter grid. keyList and fileList copy the map's entries in iteration order, so
 * index i of both lists feeds row i. One selectPic list of paths is handed by reference to every
 * inner grid, so a tap in any row edits one shared selection and selectSizeListener is told the
 * new count. Switching selection mode or select-all clears that list and rebinds every row.
 */
package com.velnovex.xiangji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.common.PicPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    public Context context;

    public Map<String, List<File>> map;
    /**
     * Filled together from the same entries, so keyList.get(i) is the heading for fileList.get(i).
     */
    public List<String> keyList = new ArrayList<>();
    public List<List<File>> fileList = new ArrayList<>();
    /**
     * Flat list of all files, read only by setAllSelect.
     */
    public List<File> files;

    /**
     * When true, taps in the inner grids toggle selection; when false, they open a preview.
     */
    public boolean isSelected;
    public boolean isAllSelect;
    /**
     * Selected paths; this same list object is assigned to every PicAdapter on bind.
     */
    public List<String> selectPic = new ArrayList<>();
    /**
     * Called without a null check after each toggle and after select-all, so setNumber must be
     * called first.
     */
    public SelectSizeListener selectSizeListener;

    public AlbumAdapter(Context context, Map<String, List<File>> map, List<File> files) {
        this.context = context;
        this.map = map;
        this.files = files;

        for (Map.Entry<String, List<File>> entry : map.entrySet()) {
            keyList.add(entry.getKey());
            fileList.add(entry.getValue());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dataTv;
        public RecyclerView picRv;
        public PicAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dataTv = itemView.findViewById(R.id.itemTime);
            picRv = itemView.findViewById(R.id.itemPicRv);
        }
    }

    /**
     * Entering and leaving selection mode both start from an empty selection with select-all off,
     * then every row rebinds to show or hide its circles.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        selectPic.clear();
        isAllSelect = false;
        notifyDataSetChanged();
    }

    /**
     * Select fills selectPic with every path in files, and deselect leaves it empty. With 12 files
     * the listener gets 12 or 0, and all rows rebind with the new isAllSelect.
     */
    public void setAllSelect(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;
        selectPic.clear();
        if (isAllSelect) {
            for (File file : files) {
                selectPic.add(file.getPath());
            }
        } else {
            for (File file : files) {
                selectPic.remove(file.getPath());
            }
        }
        selectSizeListener.getNumber(selectPic.size());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dataTv.setText(keyList.get(position));

        // A new holder builds its inner grid and adds the spacing decoration only once, so the
        // decoration does not stack on rebind. A recycled holder keeps its PicAdapter. Either way
        // the row gets its files, selection mode and the shared selection through setSelect.
        if (holder.adapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.picRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(context, 3), false));
            holder.picRv.setLayoutManager(layoutManager);
            holder.adapter = new PicAdapter(context, fileList.get(position));
            holder.picRv.setAdapter(holder.adapter);
            // select is the picture's state before the tap: a selected path leaves the shared list
            // and an unselected one joins it, then changeState flips that grid's mark. Tapping an
            // unselected picture while 3 are chosen reports 4.
            holder.adapter.setOnItemClickListener((picPosition, select, filePath) -> {
                if (isSelected) {
                    if (select) {
                        selectPic.remove(filePath);
                    } else {
                        selectPic.add(filePath);
                    }
                    holder.adapter.changeState(picPosition);
                    selectSizeListener.getNumber(selectPic.size());
                } else {
                    PicPreviewActivity.start(context, filePath);
                }
            });
        }
        holder.adapter.selectList = selectPic;
        // Rebuilding the marks from the shared list lets a recycled holder show its new position's
        // files and selection.
        holder.adapter.setSelect(isSelected, fileList.get(position), isAllSelect);
    }

    public List<String> getSelectList() {
        return selectPic;
    }

    @Override
    public int getItemCount() {
        return map.size();
    }

    /**
     * Replaces map and rebuilds both lists from it; the views change only when the adapter is next
     * notified.
     */
    public void notifyDataSetChanged(Map<String, List<File>> picList) {
        this.map = picList;
        Set<Map.Entry<String, List<File>>> entrySet = picList.entrySet();
        keyList.clear();
        fileList.clear();
        for (Map.Entry<String, List<File>> entry : entrySet) {
            keyList.add(entry.getKey());
            fileList.add(entry.getValue());
        }
    }

    public interface SelectSizeListener {
        void getNumber(int count);
    }

    public void setNumber(SelectSizeListener selectSizeListener) {
        this.selectSizeListener = selectSizeListener;
    }

}
