/*
 * Declares the views and the model slot for the back-to-school date question row, plus the static
 * entry points that inflate or bind item_question_back_school_date. The protected constructor
 * stores ten view references, including two LinearLayouts and five RadioButtons, for subclasses to
 * fill. Subclasses implement setM, while getM returns whatever mM holds, which may be null. The
 * short overloads fall through to the deprecated ones with the default binding component.
 */
package com.zalvaren.healthreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackSchoolDate;

public abstract class ItemQuestionBackSchoolDateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBackDate;
    @NonNull
    public final LinearLayout llBackSchoolDate;
    @NonNull
    public final RadioButton rbBackDate;
    @NonNull
    public final RadioButton rbBackSchoolDate;
    @NonNull
    public final RadioButton rbBeforeExam14Day;
    @NonNull
    public final RadioButton rbBeforeExam7Day;
    @NonNull
    public final RadioButton rbInSchool;
    @NonNull
    public final RadioGroup rgAnswer;
    @NonNull
    public final TextView tvBackDate;
    @NonNull
    public final TextView tvBackSchoolDate;
    /**
     * Bindable, so property-change notifications carry this model's id. It is read through getM.
     */
    @Bindable
    protected BackSchoolDate mM;
    /**
     * Arguments arrive in a fixed order that subclass constructors must match, for example
     * llBackDate before llBackSchoolDate.
     */
    protected ItemQuestionBackSchoolDateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llBackDate, LinearLayout llBackSchoolDate,
        RadioButton rbBackDate, RadioButton rbBackSchoolDate, RadioButton rbBeforeExam14Day,
        RadioButton rbBeforeExam7Day, RadioButton rbInSchool, RadioGroup rgAnswer,
        TextView tvBackDate, TextView tvBackSchoolDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBackDate = llBackDate;
        this.llBackSchoolDate = llBackSchoolDate;
        this.rbBackDate = rbBackDate;
        this.rbBackSchoolDate = rbBackSchoolDate;
        this.rbBeforeExam14Day = rbBeforeExam14Day;
        this.rbBeforeExam7Day = rbBeforeExam7Day;
        this.rbInSchool = rbInSchool;
        this.rgAnswer = rgAnswer;
        this.tvBackDate = tvBackDate;
        this.tvBackSchoolDate = tvBackSchoolDate;
    }

    @NonNull
    public static ItemQuestionBackSchoolDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case there is no parent for attachToRoot to attach to.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBackSchoolDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemQuestionBackSchoolDateBinding>inflateInternal(inflater, R.layout.item_question_back_school_date, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQuestionBackSchoolDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the overload below, which inflates with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBackSchoolDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false leaves the returned root view detached, for the caller to add.
        return ViewDataBinding.<ItemQuestionBackSchoolDateBinding>inflateInternal(inflater, R.layout.item_question_back_school_date, null, false, component);
    }

    public static ItemQuestionBackSchoolDateBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuestionBackSchoolDateBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view comes from item_question_back_school_date.
        return (ItemQuestionBackSchoolDateBinding)bind(component, view, R.layout.item_question_back_school_date);
    }

    public abstract void setM(@Nullable BackSchoolDate M);

    /**
     * Returns the last model passed to setM, or null before any call.
     */
    @Nullable
    public BackSchoolDate getM() {
        return mM;
    }
}
