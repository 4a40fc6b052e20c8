/*
 * Gives typed access to a web page screen's back image, title text and web view, so callers skip
 * view lookups; a concrete subclass supplies these views from the inflated layout.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    protected ActivityWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack,
        TextView tvTitle,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
}
