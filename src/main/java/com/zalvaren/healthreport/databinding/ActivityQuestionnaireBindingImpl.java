/*
 * Finds the questionnaire screen's twelve views by id and hands them to
 * ActivityQuestionnaireBinding. Each id gets a slot in the static table, mapBindings fills a
 * 13-slot array, and the private constructor casts slots into the base class's alphabetical
 * parameter order. The layout declares no variables, so rebinding only clears dirty flags.
 */
package com.zalvaren.healthreport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zalvaren.healthreport.view.QuestionView;
import com.zalvaren.healthreport.R;

public class ActivityQuestionnaireBindingImpl extends ActivityQuestionnaireBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order: back is 1 and submit is 12. The highest slot plus one gives
        // the count of 13 passed to mapBindings.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tvCentreName, 2);
        sViewsWithIds.put(R.id.location, 3);
        sViewsWithIds.put(R.id.question2, 4);
        sViewsWithIds.put(R.id.question3, 5);
        sViewsWithIds.put(R.id.question4, 6);
        sViewsWithIds.put(R.id.question5, 7);
        sViewsWithIds.put(R.id.phoneAnswerEtv, 8);
        sViewsWithIds.put(R.id.backDateTv, 9);
        sViewsWithIds.put(R.id.tvUserAgreement, 10);
        sViewsWithIds.put(R.id.tvPrivacyAgreement, 11);
        sViewsWithIds.put(R.id.submit, 12);
    }

    public ActivityQuestionnaireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvCentreName lives in slot 2 but is passed tenth, and backDateTv from slot
        // 9 is passed second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (EditText) bindings[8]
            , (QuestionView) bindings[4]
            , (QuestionView) bindings[5]
            , (QuestionView) bindings[6]
            , (QuestionView) bindings[7]
            , (Button) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]);
        // The root's tag is cleared before setRootTag attaches this binding to the root, and
        // invalidateAll then queues the first rebind.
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
        // Every variable id is refused because none is declared.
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
     * All bits are set until the constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
