/*
 * Exposes a message dialog's confirm and content text views as typed fields; the subclass
 * constructor supplies both views after mapping the inflated layout.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAlertMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView content;

    protected DialogAlertMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView confirm,
        TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.content = content;
    }
}
