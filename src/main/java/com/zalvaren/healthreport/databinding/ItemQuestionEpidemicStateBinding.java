/*
 * Binding base for the epidemic-state question row. It exposes seven RadioButtons, the RadioGroup
 * rgAnswer that holds them, and the EpidemicState model in mM. Both inflate overloads and bind
 * resolve R.layout.item_question_epidemic_state with the default binding component and return the
 * concrete subclass. That subclass implements setM to store the model and schedule the view
 * update. The buttons are public final fields, so callers can read a selection directly, while the
 * model supplies what is bound.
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
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.EpidemicState;

public abstract class ItemQuestionEpidemicStateBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbCentralizedIsolation;
    @NonNull
    public final RadioButton rbCloseContacts;
    @NonNull
    public final RadioButton rbConfirmed;
    @NonNull
    public final RadioButton rbHomeMonitoring;
    @NonNull
    public final RadioButton rbNormal;
    @NonNull
    public final RadioButton rbRecover;
    @NonNull
    public final RadioButton rbTheAsymptomatic;
    @NonNull
    public final RadioGroup rgAnswer;
    /**
     * Model last given to setM. It is null before the first call, and getM returns it as stored.
     */
    @Bindable
    protected EpidemicState mM;

    /**
     * The buttons arrive in parameter order, which is alphabetical by field name and unrelated to
     * their layout position. A subclass must pass each array slot to the matching parameter, or
     * the fields end up pointing at the wrong buttons.
     */
    protected ItemQuestionEpidemicStateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton rbCentralizedIsolation, RadioButton rbCloseContacts,
        RadioButton rbConfirmed, RadioButton rbHomeMonitoring, RadioButton rbNormal,
        RadioButton rbRecover, RadioButton rbTheAsymptomatic, RadioGroup rgAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbCentralizedIsolation = rbCentralizedIsolation;
        this.rbCloseContacts = rbCloseContacts;
        this.rbConfirmed = rbConfirmed;
        this.rbHomeMonitoring = rbHomeMonitoring;
        this.rbNormal = rbNormal;
        this.rbRecover = rbRecover;
        this.rbTheAsymptomatic = rbTheAsymptomatic;
        this.rgAnswer = rgAnswer;
    }

    @NonNull
    public static ItemQuestionEpidemicStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemQuestionEpidemicStateBinding>inflateInternal(inflater, R.layout.item_question_epidemic_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionEpidemicStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ItemQuestionEpidemicStateBinding bind(@NonNull View view) {
        // The cast relies on the library returning a binding made for item_question_epidemic_state
        // for this view.
        return (ItemQuestionEpidemicStateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question_epidemic_state);
    }

    public abstract void setM(@Nullable EpidemicState M);

    @Nullable
    public EpidemicState getM() {
        return mM;
    }
}
