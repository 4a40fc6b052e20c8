/*
 * Exposes the main screen's version-name TextView as a final field, assigned once when a subclass
 * constructs the binding.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionName;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionName = versionName;
    }
}
