/*
 * Binds the transport question's item layout to one BackExamAreaTransport held in mM. The static
 * inflate and bind methods create or attach the layout through DataBindingUtil's default component
 * and return it as this type. setM is abstract, so the implementing class can mark the value dirty
 * and schedule a rebind. The three radio views are handed in once by the constructor and never
 * change.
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
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion.BackExamAreaTransport;

public abstract class ItemQuestionTransportBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbPublicTransport;
    @NonNull
    public final RadioButton rbSelfDriving;
    @NonNull
    public final RadioGroup rgAnswer;
    @Bindable
    protected BackExamAreaTransport mM;

    protected ItemQuestionTransportBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton rbPublicTransport, RadioButton rbSelfDriving,
        RadioGroup rgAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbPublicTransport = rbPublicTransport;
        this.rbSelfDriving = rbSelfDriving;
        this.rgAnswer = rgAnswer;
    }

    @NonNull
    public static ItemQuestionTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemQuestionTransportBinding>inflateInternal(inflater, R.layout.item_question_transport, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionTransportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    public static ItemQuestionTransportBinding bind(@NonNull View view) {
        return (ItemQuestionTransportBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question_transport);
    }

    public abstract void setM(@Nullable BackExamAreaTransport M);

    @Nullable
    public BackExamAreaTransport getM() {
        return mM;
    }
}
