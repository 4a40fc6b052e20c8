/*
 * Binding base for the self health-state question row. It exposes the RadioButtons rbHaveASymptom,
 * rbHighBodyTemperature and rbNormal, their RadioGroup rgAnswer, and the HealthState model in mM.
 * The inflate overloads and bind resolve R.layout.item_question_self_health_state with the default
 * binding component. They return the concrete subclass, which implements setM to store the model
 * and schedule the view update.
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
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.HealthState;

public abstract class ItemQuestionSelfHealthStateBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbHaveASymptom;
    @NonNull
    public final RadioButton rbHighBodyTemperature;
    @NonNull
    public final RadioButton rbNormal;
    @NonNull
    public final RadioGroup rgAnswer;
    /**
     * Null until setM is called, and getM returns it unchanged.
     */
    @Bindable
    protected HealthState mM;

    /**
     * Buttons are passed in field-name order, not layout order, so a subclass must pair each array
     * slot with the matching parameter or the fields point at the wrong buttons.
     */
    protected ItemQuestionSelfHealthStateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton rbHaveASymptom, RadioButton rbHighBodyTemperature,
        RadioButton rbNormal, RadioGroup rgAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbHaveASymptom = rbHaveASymptom;
        this.rbHighBodyTemperature = rbHighBodyTemperature;
        this.rbNormal = rbNormal;
        this.rgAnswer = rgAnswer;
    }

    @NonNull
    public static ItemQuestionSelfHealthStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemQuestionSelfHealthStateBinding>inflateInternal(inflater, R.layout.item_question_self_health_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionSelfHealthStateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached.
        return inflate(inflater, null, false);
    }

    public static ItemQuestionSelfHealthStateBinding bind(@NonNull View view) {
        // The cast relies on the library returning a binding made for
        // item_question_self_health_state for this view.
        return (ItemQuestionSelfHealthStateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question_self_health_state);
    }

    public abstract void setM(@Nullable HealthState M);

    @Nullable
    public HealthState getM() {
        return mM;
    }
}
