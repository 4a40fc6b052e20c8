/*
 * Maps the update dialog's version name, content and button to slots 1 to 3, hands them to the
 * parent, and keeps a flag word for rebinds. Since no variables or observed fields exist,
 * executeBindings only clears the flags.
 */
package com.zalvaren.healthreport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.zalvaren.healthreport.R;

public class FragmentUpdateDialogBindingImpl extends FragmentUpdateDialogBinding {
    /**
     * Slot indexes come from this map; with slots up to 3 in use, mapBindings is asked for 4
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.versionName, 1);
        sViewsWithIds.put(R.id.updateContent, 2);
        sViewsWithIds.put(R.id.updateNow, 3);
    }

    public FragmentUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read in parameter order: update content from slot 2, the button from slot 3, version
        // name from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected synchronized void executeBindings() {
        mDirtyFlags = 0;
    }

    /**
     * Nonzero means a rebind is pending; after construction it holds 0x1 until executeBindings
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
