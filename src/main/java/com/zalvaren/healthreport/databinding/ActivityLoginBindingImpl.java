/*
 * Finds the login screen's nine views by id and hands them to ActivityLoginBinding. The static
 * table assigns each id a slot, mapBindings fills a ten-slot array from the root, and the
 * constructor casts each slot to the type its base-class parameter expects. No variables are
 * declared, so binding work reduces to clearing dirty flags.
 */
package com.zalvaren.healthreport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.presentation.widget.AgreementTextView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 9, so mapBindings is asked for 10 slots; slot 0 is not mapped by id.
        sViewsWithIds.put(R.id.etvUsername, 1);
        sViewsWithIds.put(R.id.etvPassword, 2);
        sViewsWithIds.put(R.id.ivShowPasswordSwitch, 3);
        sViewsWithIds.put(R.id.etvCode, 4);
        sViewsWithIds.put(R.id.codeImage, 5);
        sViewsWithIds.put(R.id.login, 6);
        sViewsWithIds.put(R.id.cbAgreementState, 7);
        sViewsWithIds.put(R.id.agreementTextView, 8);
        sViewsWithIds.put(R.id.tvVersionName, 9);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, etvUsername sits in slot 1 and etvPassword in slot 2, yet they are passed
        // sixth and fifth. The base constructor takes its fields alphabetically.
        super(bindingComponent, root, 0
            , (AgreementTextView) bindings[8]
            , (CheckBox) bindings[7]
            , (ImageView) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[9]);
        root.setTag(null);
        setRootTag(root);
        // The root's tag is cleared and setRootTag attaches this binding to the root.
        // invalidateAll then sets flag 0x1 and requests the first rebind.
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
        // No variables exist, so every id is refused and false tells the caller nothing was set.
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
     * All bits are set until invalidateAll in the constructor narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
