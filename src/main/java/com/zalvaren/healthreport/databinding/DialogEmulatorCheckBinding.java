/*
 * Wraps a dialog layout whose views carry no ids, so the binding exposes only its root and adds no
 * fields.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEmulatorCheckBinding extends ViewDataBinding {

    protected DialogEmulatorCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
