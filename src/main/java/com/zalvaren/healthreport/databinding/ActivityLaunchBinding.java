/*
 * Exposes the launch screen's version-name TextView as a final field, set once by the subclass
 * constructor.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionName;

    protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionName = versionName;
    }
}
