/*
 * Declares the view fields and the model slot for the back-date question row, and gives static
 * ways to inflate or bind the item_question_back_date layout. Subclasses fill the seven view
 * fields through the protected constructor and supply setM. getM just returns the last model
 * stored in mM. The short inflate and bind overloads pass the default binding component to the
 * deprecated ones, which call the ViewDataBinding helpers with this layout's resource id.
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
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackExamAreaDate;

public abstract class ItemQuestionBackDateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llSelectedDate;
    @NonNull
    public final RadioButton rbAnotherDay;
    @NonNull
    public final RadioButton rbBeforeExam14Day;
    @NonNull
    public final RadioButton rbBeforeExam3Day;
    @NonNull
    public final RadioButton rbBeforeExam7Day;
    @NonNull
    public final RadioGroup rgAnswer;
    @NonNull
    public final TextView tvSelectedBackDate;
    /**
     * Marked Bindable so that notifyPropertyChanged with this property's id reaches observers. It
     * is null until setM runs.
     */
    @Bindable
    protected BackExamAreaDate mM;
    /**
     * _localFieldCount is how many observable fields the binding will watch. The views must be
     * passed non-null and in this order.
     */
    protected ItemQuestionBackDateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSelectedDate,
        RadioButton rbAnotherDay, RadioButton rbBeforeExam14Day, RadioButton rbBeforeExam3Day,
        RadioButton rbBeforeExam7Day, RadioGroup rgAnswer, TextView tvSelectedBackDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSelectedDate = llSelectedDate;
        this.rbAnotherDay = rbAnotherDay;
        this.rbBeforeExam14Day = rbBeforeExam14Day;
        this.rbBeforeExam3Day = rbBeforeExam3Day;
        this.rbBeforeExam7Day = rbBeforeExam7Day;
        this.rgAnswer = rgAnswer;
        this.tvSelectedBackDate = tvSelectedBackDate;
    }

    @NonNull
    public static ItemQuestionBackDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBackDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemQuestionBackDateBinding>inflateInternal(inflater, R.layout.item_question_back_date, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQuestionBackDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBackDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is inflated without a parent's layout params and is not
        // attached.
        return ViewDataBinding.<ItemQuestionBackDateBinding>inflateInternal(inflater, R.layout.item_question_back_date, null, false, component);
    }

    public static ItemQuestionBackDateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuestionBackDateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_question_back_date.
        return (ItemQuestionBackDateBinding)bind(component, view, R.layout.item_question_back_date);
    }

    public abstract void setM(@Nullable BackExamAreaDate M);

    @Nullable
    public BackExamAreaDate getM() {
        return mM;
    }
}
