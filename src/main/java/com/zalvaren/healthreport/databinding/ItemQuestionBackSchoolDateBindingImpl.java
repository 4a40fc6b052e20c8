/*
 * Shows a BackSchoolDate model's content in the text view of the back-to-school date row. The
 * constructor collects twelve view slots through sViewsWithIds, gives the ten id-tagged views to
 * ItemQuestionBackSchoolDateBinding, and keeps the root layout and the text view. setM and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings swaps the bits out
 * under the lock and, when either bit is set, writes getContent() or null into the text view.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.R;

public class ItemQuestionBackSchoolDateBindingImpl extends ItemQuestionBackSchoolDateBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rgAnswer, 2);
        sViewsWithIds.put(R.id.rbBeforeExam14Day, 3);
        sViewsWithIds.put(R.id.rbBeforeExam7Day, 4);
        sViewsWithIds.put(R.id.llBackDate, 5);
        sViewsWithIds.put(R.id.rbBackDate, 6);
        sViewsWithIds.put(R.id.tvBackDate, 7);
        sViewsWithIds.put(R.id.llBackSchoolDate, 8);
        sViewsWithIds.put(R.id.rbBackSchoolDate, 9);
        sViewsWithIds.put(R.id.tvBackSchoolDate, 10);
        // rbInSchool gets the highest slot, 11, so the slot count passed to mapBindings is 12.
        sViewsWithIds.put(R.id.rbInSchool, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemQuestionBackSchoolDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBackSchoolDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten casts follow the parent's parameter order. bindings[5] and bindings[8] are the
        // two LinearLayouts, and bindings[11] is rbInSchool.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and the text view are cleared after mapping, since both views are
        // held directly from here on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass fills the text even if setM is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is handled. Any other id leaves the model alone and returns false.
        boolean variableSet = true;
        // 1 is the variable id of m
        if (1 == variableId) {
            setM((com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackSchoolDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackSchoolDate M) {
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 records a model change, and the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block means a setM that arrives mid-pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMContent = null;
        com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackSchoolDate m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, a null model leaves mMContent null, and the text view gets null
                // text.
                if (m != null) {
                    // read m.content
                    mMContent = m.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mMContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
