/*
 * Finds the form screen's views inside an inflated root and hands them to ActivityFormBinding. The
 * static table maps each view id to a slot, mapBindings fills an array with the views it finds,
 * and the private constructor casts each slot to its field's type. The layout binds no variables,
 * so the dirty flags only record whether the first rebind has run.
 */
package com.zalvaren.healthreport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.zalvaren.healthreport.R;

public class ActivityFormBindingImpl extends ActivityFormBinding {
    /**
     * Slot 0 gets no id here. The twelve ids take slots 1 to 12, which is why mapBindings is asked
     * for 13 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivNoticeMessage, 1);
        sViewsWithIds.put(R.id.ivSetting, 2);
        sViewsWithIds.put(R.id.ivBanner, 3);
        sViewsWithIds.put(R.id.tvStudentName, 4);
        sViewsWithIds.put(R.id.tvStudentAreaName, 5);
        sViewsWithIds.put(R.id.tvLocationDescription, 6);
        sViewsWithIds.put(R.id.tvReportWarning, 7);
        sViewsWithIds.put(R.id.ivAttention, 8);
        sViewsWithIds.put(R.id.rvQuestionList, 9);
        sViewsWithIds.put(R.id.cbAgreeUndertaking, 10);
        sViewsWithIds.put(R.id.tvUndertaking, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
    }

    public ActivityFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, so slot 12 comes first and
        // slot 4 comes eleventh.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[12]
            , (CheckBox) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]);
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        // invalidateAll then schedules the first rebind.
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
        // There are no variables to copy into views, so the rebind only clears the flags; after
        // that, hasPendingBindings reports false.
        mDirtyFlags = 0;
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
