/*
 * Exposes an update dialog's version text, update content text and update button as typed fields;
 * the subclass constructor fills them from the mapped layout, and the button is a Material button
 * rather than a plain one.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentUpdateDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView updateContent;
    @NonNull
    public final MaterialButton updateNow;
    @NonNull
    public final TextView versionName;

    protected FragmentUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView updateContent,
        MaterialButton updateNow,
        TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateContent = updateContent;
        this.updateNow = updateNow;
        this.versionName = versionName;
    }
}
