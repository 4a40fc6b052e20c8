/*
 * Declares the view fields and the model slot for the transport question row, plus static helpers
 * to inflate or bind item_question_back_school_transport. Unlike the date rows, it holds only a
 * RadioGroup and four RadioButtons, with no text view. Subclasses pass these views through the
 * protected constructor and implement setM, and getM returns mM as stored.
 */
package com.zalvaren.healthreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackSchoolTransport;

public abstract class ItemQuestionBackSchoolTransportBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbInSchool;
    @NonNull
    public final RadioButton rbPublicTransport;
    @NonNull
    public final RadioButton rbRecentBackSchool;
    @NonNull
    public final RadioButton rbSelfDriving;
    @NonNull
    public final RadioGroup rgQuestionGroup;
    /**
     * Bindable, so changes announced for this property reach observers of the binding. It is null
     * until setM is called.
     */
    @Bindable
    protected BackSchoolTransport mM;
    /**
     * The radio buttons are taken in alphabetical order of their names, then the group. Callers
     * must keep that order.
     */
    protected ItemQuestionBackSchoolTransportBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton rbInSchool, RadioButton rbPublicTransport,
        RadioButton rbRecentBackSchool, RadioButton rbSelfDriving, RadioGroup rgQuestionGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbInSchool = rbInSchool;
        this.rbPublicTransport = rbPublicTransport;
        this.rbRecentBackSchool = rbRecentBackSchool;
        this.rbSelfDriving = rbSelfDriving;
        this.rgQuestionGroup = rgQuestionGroup;
    }

    @NonNull
    public static ItemQuestionBackSchoolTransportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBackSchoolTransportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemQuestionBackSchoolTransportBinding>inflateInternal(inflater, R.layout.item_question_back_school_transport, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQuestionBackSchoolTransportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBackSchoolTransportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attach set to false, the returned root is not attached anywhere.
        return ViewDataBinding.<ItemQuestionBackSchoolTransportBinding>inflateInternal(inflater, R.layout.item_question_back_school_transport, null, false, component);
    }

    public static ItemQuestionBackSchoolTransportBinding bind(@NonNull View view) {
        // Binds an already inflated view through the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuestionBackSchoolTransportBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from item_question_back_school_transport.
        return (ItemQuestionBackSchoolTransportBinding)bind(component, view, R.layout.item_question_back_school_transport);
    }

    public abstract void setM(@Nullable BackSchoolTransport M);

    @Nullable
    public BackSchoolTransport getM() {
        // May return null when setM was never called or was given null.
        return mM;
    }
}
