/*
 * Keeps a back-date question row showing the content of its BackExamAreaDate model in one
 * TextView. The constructor maps the layout's views into nine slots, passes seven of them to
 * ItemQuestionBackDateBinding, and holds the root and the text view itself. mDirtyFlags is the
 * only state that setM and invalidateAll change: each call sets a bit and asks for a rebind.
 * executeBindings later reads and clears the bits before writing the text.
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

import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackExamAreaDate;

public class ItemQuestionBackDateBindingImpl extends ItemQuestionBackDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indexes read back in the private constructor. Slots 0 and
        // 1 are taken by the root and the bound text view.
        sViewsWithIds.put(R.id.rgAnswer, 2);
        sViewsWithIds.put(R.id.rbBeforeExam14Day, 3);
        sViewsWithIds.put(R.id.rbBeforeExam7Day, 4);
        sViewsWithIds.put(R.id.rbBeforeExam3Day, 5);
        sViewsWithIds.put(R.id.llSelectedDate, 6);
        sViewsWithIds.put(R.id.rbAnotherDay, 7);
        sViewsWithIds.put(R.id.tvSelectedBackDate, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemQuestionBackDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 9 slots: the root, the text view and the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemQuestionBackDateBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The order follows the parent's parameters, not slot order. llSelectedDate is slot 6 but
        // comes first, and rbBeforeExam3Day (slot 5) comes before rbBeforeExam7Day (slot 4).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Lets the root view lead back to this binding before the first pass is scheduled.
        setRootTag(root);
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
        // True while any flag is set, for example 0x2 from construction until executeBindings
        // clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of m
        if (1 == variableId) {
            setM((BackExamAreaDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable BackExamAreaDate M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMContent = null;
        com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackExamAreaDate m = mM;

        // 0x3 covers both flags. After setM alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the
        // content is read again.
        if ((dirtyFlags & 0x3L) != 0) {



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
