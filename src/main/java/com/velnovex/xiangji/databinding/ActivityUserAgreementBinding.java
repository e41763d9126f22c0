/*
 * Typed references for the agreement layout that UserAgreementActivity uses: a back text, a title
 * and a WebView, found by id under the root.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovex.xiangji.R;

public final class ActivityUserAgreementBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    /**
     * The root is stored as a plain View with no cast, so bind accepts a root of any view type,
     * unlike the other bindings here.
     */
    private ActivityUserAgreementBinding(View rootView) {
        this.rootView = rootView;
        tvBack = rootView.findViewById(R.id.tv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        webView = rootView.findViewById(R.id.webView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
        return new ActivityUserAgreementBinding(rootView);
    }
}
