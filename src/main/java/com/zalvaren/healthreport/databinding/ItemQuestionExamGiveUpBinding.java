/*
 * Binding base for the exam give-up question row. It exposes the RadioButtons rbGiveUpExam and
 * rbTakeExam, their RadioGroup rgAnswer, and the ExamGiveUp model in mM. Both inflate overloads
 * and bind resolve R.layout.item_question_exam_give_up with the default binding component. The
 * concrete subclass they return implements setM to store the model and schedule the view update.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.R;
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.ExamGiveUp;

public abstract class ItemQuestionExamGiveUpBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbGiveUpExam;
    @NonNull
    public final RadioButton rbTakeExam;
    @NonNull
    public final RadioGroup rgAnswer;
    /**
     * Null until setM is called, and getM hands it back unchanged.
     */
    @Bindable
    protected ExamGiveUp mM;

    /**
     * Buttons are taken in field-name order rather than layout order, so a subclass must map array
     * slots to them explicitly.
     */
    protected ItemQuestionExamGiveUpBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton rbGiveUpExam, RadioButton rbTakeExam,
        RadioGroup rgAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbGiveUpExam = rbGiveUpExam;
        this.rbTakeExam = rbTakeExam;
        this.rgAnswer = rgAnswer;
    }

    @NonNull
    public static ItemQuestionExamGiveUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemQuestionExamGiveUpBinding>inflateInternal(inflater, R.layout.item_question_exam_give_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionExamGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemQuestionExamGiveUpBinding bind(@NonNull View view) {
        // The cast relies on the library returning a binding made for item_question_exam_give_up
        // for this view.
        return (ItemQuestionExamGiveUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question_exam_give_up);
    }

    public abstract void setM(@Nullable ExamGiveUp M);

    @Nullable
    public ExamGiveUp getM() {
        return mM;
    }
}
