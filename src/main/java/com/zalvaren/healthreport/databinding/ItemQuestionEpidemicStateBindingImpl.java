/*
 * Concrete binding for the epidemic-state question. It writes the EpidemicState text into the
 * title TextView and gives the model's check-change listener to
 * BindingAdapterKt.setAnswerChangeListener for the RadioGroup. The seven buttons are only mapped
 * into fields and are never written here. setM and invalidateAll set dirty flags and request a
 * rebind. executeBindings later takes and clears those flags under the object lock and applies the
 * model in a single pass.
 */
package com.zalvaren.healthreport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvaren.healthreport.BR;
import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.core.binding.BindingAdapterKt;
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.EpidemicState;

public class ItemQuestionEpidemicStateBindingImpl extends ItemQuestionEpidemicStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each button's resource id maps to its slot in the bindings array, slots 3 to 9. Slots 0
        // to 2, for the root, title and RadioGroup, are not listed here.
        sViewsWithIds.put(R.id.rbNormal, 3);
        sViewsWithIds.put(R.id.rbConfirmed, 4);
        sViewsWithIds.put(R.id.rbTheAsymptomatic, 5);
        sViewsWithIds.put(R.id.rbCloseContacts, 6);
        sViewsWithIds.put(R.id.rbRecover, 7);
        sViewsWithIds.put(R.id.rbHomeMonitoring, 8);
        sViewsWithIds.put(R.id.rbCentralizedIsolation, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // flag 0x1: m, flag 0x2: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemQuestionEpidemicStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: 0 is the root, 1 the title, 2 the RadioGroup, and 3 to 9 the
        // buttons registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemQuestionEpidemicStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example,
        // rbCentralizedIsolation from slot 9 is the first button argument, and rbNormal from slot
        // 3 is the fifth.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[2]);
        this.rgAnswer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting mask with 0x2, so the first pass always writes the
        // views.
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
        if (BR.m == variableId) {
            setM((EpidemicState) variable);
            return true;
        }
        // Any variable id other than BR.m is refused with false.
        return false;
    }

    public void setM(@Nullable EpidemicState M) {
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setM during this pass sets 0x1
            // again and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mMContent = null;
        RadioGroup.OnCheckedChangeListener mMOnCheckChange = null;
        EpidemicState m = mM;
        // Either flag starts the update: setM leaves 0x1 and invalidateAll leaves 0x2, and both
        // fall inside 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            if (m != null) {
                mMContent = m.getContent();
                mMOnCheckChange = m.getOnCheckChange();
            }
            TextViewBindingAdapter.setText(this.mboundView1, mMContent);
            // the Kotlin adapter takes a non-null listener
            if (mMOnCheckChange != null) {
                // This call is skipped when the listener is null, whether from a null model or a
                // model returning null. In that case the group keeps whatever listener it already
                // had.
                BindingAdapterKt.setAnswerChangeListener(this.rgAnswer, mMOnCheckChange);
            }
        }
    }
}
