/*
 * Binding base for the health code question row. It exposes the RadioButtons rbCodeGreen,
 * rbCodeRed and rbCodeYellow, their RadioGroup rgAnswer, and the HealthCode model in mM. The
 * inflate overloads and bind all resolve R.layout.item_question_health_code with the default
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
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.HealthCode;

public abstract class ItemQuestionHealthCodeBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbCodeGreen;
    @NonNull
    public final RadioButton rbCodeRed;
    @NonNull
    public final RadioButton rbCodeYellow;
    @NonNull
    public final RadioGroup rgAnswer;
    /**
     * Null until setM runs, and getM returns it as stored.
     */
    @Bindable
    protected HealthCode mM;

    /**
     * Buttons come in field-name order (green, red, yellow), not in the order they appear in the
     * layout, so a subclass must match slots to these parameters.
     */
    protected ItemQuestionHealthCodeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton rbCodeGreen, RadioButton rbCodeRed,
        RadioButton rbCodeYellow, RadioGroup rgAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbCodeGreen = rbCodeGreen;
        this.rbCodeRed = rbCodeRed;
        this.rbCodeYellow = rbCodeYellow;
        this.rgAnswer = rgAnswer;
    }

    @NonNull
    public static ItemQuestionHealthCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemQuestionHealthCodeBinding>inflateInternal(inflater, R.layout.item_question_health_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionHealthCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached.
        return inflate(inflater, null, false);
    }

    public static ItemQuestionHealthCodeBinding bind(@NonNull View view) {
        // The cast relies on the library returning a binding made for item_question_health_code
        // for this view.
        return (ItemQuestionHealthCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question_health_code);
    }

    public abstract void setM(@Nullable HealthCode M);

    @Nullable
    public HealthCode getM() {
        return mM;
    }
}
