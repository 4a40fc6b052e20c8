/*
 * Gives typed access to a question row: its layout, three radio buttons, a radio group and a date
 * text view, plus the BackExamAreaDate value it shows. Static inflate and bind helpers create or
 * attach the binding for the item_question_back_city_date layout using the default binding
 * component. The abstract setM is left to the subclass, which stores the value and schedules a
 * rebind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackExamAreaDate;

public abstract class ItemQuestionBackCityDateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBackCityDate;
    @NonNull
    public final RadioButton rbBackCityDate;
    @NonNull
    public final RadioButton rbBeforeExam14Day;
    @NonNull
    public final RadioButton rbBeforeExam7Day;
    @NonNull
    public final RadioGroup rgAnswer;
    @NonNull
    public final TextView tvBackCityDate;
    /**
     * Starts null; getM returns it unchanged.
     */
    @Bindable
    protected BackExamAreaDate mM;

    protected ItemQuestionBackCityDateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llBackCityDate, RadioButton rbBackCityDate,
        RadioButton rbBeforeExam14Day, RadioButton rbBeforeExam7Day, RadioGroup rgAnswer,
        TextView tvBackCityDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBackCityDate = llBackCityDate;
        this.rbBackCityDate = rbBackCityDate;
        this.rbBeforeExam14Day = rbBeforeExam14Day;
        this.rbBeforeExam7Day = rbBeforeExam7Day;
        this.rgAnswer = rgAnswer;
        this.tvBackCityDate = tvBackCityDate;
    }

    @NonNull
    public static ItemQuestionBackCityDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default component; with attachToRoot true the row is added to root,
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<ItemQuestionBackCityDateBinding>inflateInternal(inflater, R.layout.item_question_back_city_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBackCityDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemQuestionBackCityDateBinding bind(@NonNull View view) {
        // Attaches to an already inflated view; the cast assumes the view came from this layout.
        return (ItemQuestionBackCityDateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question_back_city_date);
    }

    public abstract void setM(@Nullable BackExamAreaDate M);

    @Nullable
    public BackExamAreaDate getM() {
        return mM;
    }
}
