/*
 * A Dialog that shows a given layout on a transparent window background. When one of the listed
 * view ids is clicked, it dismisses itself and then passes the dialog and the view to the
 * listener.
 */
package com.velnovex.xiangji.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog in the middle of the screen over the given layout. A click on one of the listed views
 * closes it and reports the view to the {@link OnCenterClickListener}.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {

    public interface OnCenterClickListener {
        void onCenterItemClick(CenterDialog dialog, View view);
    }

    private final int layoutResId;
    private final int[] listenedItems;
    private OnCenterClickListener listener;

    public CenterDialog(Context context, int layoutResId, int[] listenedItems, boolean canceledOnTouchOutside) {
        super(context);
        this.layoutResId = layoutResId;
        this.listenedItems = listenedItems;
        // The layout and ids are only stored here, because the views exist only once onCreate has
        // set the content.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnCenterClickListener(OnCenterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        for (int id : listenedItems) {
            // Every listed id must be present in the layout, since the found view is used
            // directly.
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Call only after the dialog has been created, for the same reason.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the callback, so the listener can open another dialog from it. The
        // listener tells views apart by the view it receives.
        dismiss();
        if (listener != null) {
            listener.onCenterItemClick(this, view);
        }
    }
}
