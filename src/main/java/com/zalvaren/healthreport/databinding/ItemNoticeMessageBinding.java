/*
 * Gives typed access to a notice message row's root layout and holds the NoticeMessage it shows.
 * Static inflate and bind helpers create or attach the binding for the item_notice_message layout
 * with the default binding component, and the subclass setM stores the message and schedules a
 * rebind that updates the row.
 */
package com.zalvaren.healthreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.NoticeMessage;

public abstract class ItemNoticeMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemView;
    /**
     * Read by getM; the subclass setter writes it and, on rebind, copies its fields into the row's
     * views.
     */
    @Bindable
    protected NoticeMessage mM;

    protected ItemNoticeMessageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout itemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
    }

    @NonNull
    public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the row.
        return inflate(inflater, null, false);
    }

    public static ItemNoticeMessageBinding bind(@NonNull View view) {
        return (ItemNoticeMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notice_message);
    }

    public abstract void setM(@Nullable NoticeMessage M);

    @Nullable
    public NoticeMessage getM() {
        return mM;
    }
}
