/*
 * Shows one QuestionAnswer in a row: setM stores it and sets flag 0x1, invalidateAll sets flag
 * 0x2, and either flag makes executeBindings push the check state and answer text into the views.
 * The three views come from slots 0 to 2, with no id table.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zalvaren.healthreport.BindingAdapterKtKt;
import com.zalvaren.healthreport.model.QuestionAnswer;

public class ItemQuestionAnswerBindingImpl extends ItemQuestionAnswerBinding {

    public ItemQuestionAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemQuestionAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]);
        // Tags on the three views are cleared once captured, then setRootTag records this binding
        // on the root.
        this.answer.setTag(null);
        this.check.setTag(null);
        this.itemView.setTag(null);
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
        // 1 is the variable id of m
        if (1 != variableId) return false;
        setM((QuestionAnswer) variable);
        return true;
    }

    public void setM(@Nullable QuestionAnswer M) {
        this.mM = M;
        // Setting the flag under the lock pairs with executeBindings taking and zeroing it under
        // the same lock.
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
        synchronized (this) {
            // The word is read and zeroed in one step, so changes made during the update schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionAnswer m = mM;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null m shows as unchecked with null answer text; for example, a value whose
            // getCheck is true passes true to checkStatus.
            BindingAdapterKtKt.checkStatus(check, m != null && m.getCheck());
            TextViewBindingAdapter.setText(answer, m != null ? m.getAnswer() : null);
        }
    }

    // flag 0 (0x1L): m, flag 1 (0x2L): null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
