/*
 * Binds the filter-picker popup layout: getChildView fills a five-column grid with all filters and
 * wires the close icon. Taps are forwarded to the OnCameraFilterListener given at construction. A
 * selected filter is first recorded on the adapter and the grid redrawn, then passed to the
 * listener; a null listener leaves only the highlight update.
 */
package com.velnovex.xiangji.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.CameraFilterAdapter;
import com.velnovex.xiangji.model.CameraFilterBean;
import com.velnovex.xiangji.model.filter.Filters;
import com.velnovex.xiangji.widget.CommonPopupWindow;

public class CameraFilterPopup implements CommonPopupWindow.ViewInterface {

    /**
     * May be null; every callback checks for null before use.
     */
    public OnCameraFilterListener onCameraFilterListener;

    public CameraFilterPopup(OnCameraFilterListener onCameraFilterListener) {
        this.onCameraFilterListener = onCameraFilterListener;
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
        CameraFilterAdapter adapter = new CameraFilterAdapter(CameraFilterBean.getAllFilter());
        recyclerView.setAdapter(adapter);
        ivClose.setOnClickListener(v -> {
            if (onCameraFilterListener != null) {
                onCameraFilterListener.onCloseClick();
            }
        });

        adapter.setOnItemClickListener((index, filter) -> {
            // The index is stored on the adapter and all rows are redrawn before the listener
            // runs, so the grid reflects the new choice even if the listener does nothing.
            adapter.positionIndex = index;
            adapter.notifyDataSetChanged();
            if (onCameraFilterListener != null) {
                onCameraFilterListener.onAdapterItemClick(filter);
            }
        });
    }

    public interface OnCameraFilterListener {
        void onCloseClick();

        void onAdapterItemClick(Filters filter);
    }
}
