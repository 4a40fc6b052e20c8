/*
 * Finds the notice message screen's three views by id and passes them to
 * ActivityNoticeMessageBinding. mapBindings fills a four-slot array: ivBack in slot 1,
 * refreshLayout in 2 and rvNoticeMessage in 3. Here the slot order matches the alphabetical
 * parameter order, so the casts run 1, 2, 3. No variables are declared.
 */
package com.zalvaren.healthreport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.zalvaren.healthreport.R;

public class ActivityNoticeMessageBindingImpl extends ActivityNoticeMessageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rvNoticeMessage, 3);
    }

    public ActivityNoticeMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the highest slot, 3, plus one; adding a view id needs both this count and
        // the table updated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityNoticeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (PageRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]);
        // The tag is cleared before setRootTag attaches this binding to the root, and
        // invalidateAll then requests the first rebind.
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
        // Nothing is bound here, so clearing the flags is the only work and ends
        // hasPendingBindings.
        mDirtyFlags = 0;
    }

    /**
     * All bits are set until invalidateAll in the constructor reduces the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
