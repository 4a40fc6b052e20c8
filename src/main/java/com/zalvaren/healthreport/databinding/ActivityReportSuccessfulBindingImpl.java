/*
 * Binds a ReportInfo to the report success screen. setM, or setVariable with id 1, stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings then copies the location text
 * and creation time into two TextViews that have no ids. The other four views are only located and
 * passed to the base class. invalidateAll sets bit 0x2, so the first rebind writes both texts even
 * before any ReportInfo arrives.
 */
package com.zalvaren.healthreport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.ReportInfo;

public class ActivityReportSuccessfulBindingImpl extends ActivityReportSuccessfulBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views start at slot 3 because slots 1 and 2 hold the two bound TextViews read
        // in the constructor. The highest slot is 6, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.clContent, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.ivNoticeMessage, 5);
        sViewsWithIds.put(R.id.mbExit, 6);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ActivityReportSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityReportSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (MaterialButton) bindings[6]);
        root.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is BR.m
        if (1 == variableId) {
            // Any other id returns false. A value of another type for id 1 fails the cast.
            setM((ReportInfo) variable);
            return true;
        }
        return false;
    }

    public void setM(@Nullable ReportInfo M) {
        this.mM = M;
        // The flag is ORed in rather than assigned, so a pending 0x2 from invalidateAll survives
        // until executeBindings runs.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setM arriving during the view updates
        // therefore sets a fresh bit and causes another rebind instead of being lost.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        ReportInfo m = mM;
        String mLocationText = null;
        String mCreateTime = null;
        // For example, after construction the flags are 0x2 and mM is null; 0x2 & 0x3 is nonzero,
        // so both TextViews get null text. A later setM leaves 0x1, which also passes, and the
        // texts take the ReportInfo's values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (m != null) {
                mLocationText = m.getLocationText();
                mCreateTime = m.getCreateTime();
            }
            TextViewBindingAdapter.setText(this.mboundView1, mLocationText);
            TextViewBindingAdapter.setText(this.mboundView2, mCreateTime);
        }
    }

    // flag 0 (0x1L): m; flag 1 (0x2L): invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
