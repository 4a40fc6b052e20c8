/*
 * Gives typed access to a success screen's back button and two text views, so callers use these
 * fields instead of searching the view tree; a concrete subclass maps the inflated layout and
 * supplies the three views.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button back;
    @NonNull
    public final TextView reportAddressText;
    @NonNull
    public final TextView reportTime;

    protected ActivitySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button back,
        TextView reportAddressText,
        TextView reportTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.reportAddressText = reportAddressText;
        this.reportTime = reportTime;
    }
}
