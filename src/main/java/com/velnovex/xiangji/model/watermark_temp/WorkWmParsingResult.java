package com.velnovex.xiangji.model.watermark_temp;

import android.view.View;
import android.widget.TextView;

import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;

/**
 * Receives the parts of a parsed template, in this order.
 */
public interface WorkWmParsingResult {

    void onResultWmView(View view);

    // The time item is null when the template has none selected.
    void onResultTimeView(TextView tvTime, TimeDateWmItem timeDateWmItem);

    void onResultWmItemAdapter(WorkWmItemAdapter adapter);
}
