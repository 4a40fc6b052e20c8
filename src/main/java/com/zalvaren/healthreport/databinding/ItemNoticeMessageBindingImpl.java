/*
 * Binds one NoticeMessage to a row: setM stores it, marks flag 0x1 and requests a rebind, and
 * executeBindings copies the title, time and read state into the row's views. A full invalidation
 * uses flag 0x2, and either flag causes all three views to be rewritten. The flag word is guarded
 * by the instance lock.
 */
package com.zalvaren.healthreport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvaren.healthreport.BR;
import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.NoticeMessage;

public class ItemNoticeMessageBindingImpl extends ItemNoticeMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty, so no view is found by id; the row root lands in slot 0 and the three bound views in
     * slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // flag 0x1: m, flag 0x2: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNoticeMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNoticeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]);
        // Each mapped view's tag is cleared once captured, before setRootTag marks the root with
        // this binding.
        this.itemView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the m variable is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (BR.m == variableId) {
            setM((NoticeMessage) variable);
            return true;
        }
        return false;
    }

    public void setM(@Nullable NoticeMessage M) {
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setM arriving during the view
            // updates sets fresh flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mMTitle = null;
        String mMTime = null;
        boolean mMIsRead = false;
        NoticeMessage m = mM;
        // Example: after setM with a read message the word is 0x1, 0x1 & 0x3 is nonzero, and the
        // row shows the gray dot with the message's title and time.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null message leaves title and time null and the read flag false, so the texts are
            // cleared and the blue dot is shown.
            if (m != null) {
                mMTitle = m.getTitle();
                mMTime = m.getTime();
                mMIsRead = m.isRead();
            }
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mMIsRead
                ? getDrawableFromResource(this.mboundView1, R.drawable.ic_dot_gray)
                : getDrawableFromResource(this.mboundView1, R.drawable.ic_dot_blue));
            TextViewBindingAdapter.setText(this.mboundView2, mMTitle);
            TextViewBindingAdapter.setText(this.mboundView3, mMTime);
        }
    }
}
