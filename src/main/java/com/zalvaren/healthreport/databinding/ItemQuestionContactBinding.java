/*
 * Binding base for the contact question row. It exposes the EditText etvContact and keeps the
 * ContactInformation model in mM. The static inflate and bind methods all resolve
 * R.layout.item_question_contact with the default binding component. They hand back a concrete
 * subclass, whose setM stores the model and schedules the view update.
 */
package com.zalvaren.healthreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.ContactInformation;

public abstract class ItemQuestionContactBinding extends ViewDataBinding {
    @NonNull
    public final EditText etvContact;
    /**
     * Holds the model last passed to setM. It is null until then, and getM returns it unchanged.
     */
    @Bindable
    protected ContactInformation mM;

    protected ItemQuestionContactBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etvContact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etvContact = etvContact;
    }

    @NonNull
    public static ItemQuestionContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemQuestionContactBinding>inflateInternal(inflater, R.layout.item_question_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the new row is left for the caller to add to a
        // container.
        return inflate(inflater, null, false);
    }

    public static ItemQuestionContactBinding bind(@NonNull View view) {
        // The cast relies on the library returning a binding made for item_question_contact for
        // this view.
        return (ItemQuestionContactBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question_contact);
    }

    public abstract void setM(@Nullable ContactInformation M);

    @Nullable
    public ContactInformation getM() {
        return mM;
    }
}
