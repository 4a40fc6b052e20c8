/*
 * Holds the empty-notice layout, which has no variables and no exposed views, so the binding only
 * gives access to its root. inflate builds R.layout.view_empty_notice_message, and bind attaches
 * to a view already inflated from it. Both go through ViewDataBinding with DataBindingUtil's
 * default component.
 */
package com.zalvaren.healthreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.R;

public abstract class ViewEmptyNoticeMessageBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to ViewDataBinding; the implementing class passes 0.
     */
    protected ViewEmptyNoticeMessageBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewEmptyNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewEmptyNoticeMessageBinding>inflateInternal(inflater, R.layout.view_empty_notice_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEmptyNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEmptyNoticeMessageBinding bind(@NonNull View view) {
        return (ViewEmptyNoticeMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_empty_notice_message);
    }
}
