/*
 * Exposes the questionnaire screen's views as final fields: the back icon, the centre name, the
 * location and back-date labels, four QuestionView rows, the phone input, the submit button and
 * the two agreement links. A subclass passes them in, and the constructor assigns them once in
 * alphabetical order of field name.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.zalvaren.healthreport.view.QuestionView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView backDateTv;
    @NonNull
    public final TextView location;
    @NonNull
    public final EditText phoneAnswerEtv;
    @NonNull
    public final QuestionView question2;
    @NonNull
    public final QuestionView question3;
    @NonNull
    public final QuestionView question4;
    @NonNull
    public final QuestionView question5;
    @NonNull
    public final Button submit;
    @NonNull
    public final TextView tvCentreName;
    @NonNull
    public final TextView tvPrivacyAgreement;
    @NonNull
    public final TextView tvUserAgreement;

    /**
     * The argument order is alphabetical and must match the casts in
     * ActivityQuestionnaireBindingImpl. The four QuestionView arguments share one type, so
     * swapping two of them compiles but binds the wrong question row.
     */
    protected ActivityQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back,
        TextView backDateTv,
        TextView location,
        EditText phoneAnswerEtv,
        QuestionView question2,
        QuestionView question3,
        QuestionView question4,
        QuestionView question5,
        Button submit,
        TextView tvCentreName,
        TextView tvPrivacyAgreement,
        TextView tvUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backDateTv = backDateTv;
        this.location = location;
        this.phoneAnswerEtv = phoneAnswerEtv;
        this.question2 = question2;
        this.question3 = question3;
        this.question4 = question4;
        this.question5 = question5;
        this.submit = submit;
        this.tvCentreName = tvCentreName;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvUserAgreement = tvUserAgreement;
    }
}
