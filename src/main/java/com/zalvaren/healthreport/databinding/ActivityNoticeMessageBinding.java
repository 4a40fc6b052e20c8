/*
 * Exposes the notice message screen's back icon, its paging refresh container and the message list
 * as final fields. A subclass supplies these views through the constructor, which assigns each one
 * exactly once, in alphabetical order of field name.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;

public abstract class ActivityNoticeMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvNoticeMessage;

    protected ActivityNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack,
        PageRefreshLayout refreshLayout,
        RecyclerView rvNoticeMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvNoticeMessage = rvNoticeMessage;
    }
}
