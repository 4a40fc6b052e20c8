/*
 * Gives typed access to a question answer row's answer text, check image and root layout, and
 * holds the QuestionAnswer it shows; the subclass setM stores the value and schedules a rebind
 * that fills the views.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalvaren.healthreport.model.QuestionAnswer;

public abstract class ItemQuestionAnswerBinding extends ViewDataBinding {
    @NonNull
    public final TextView answer;
    @NonNull
    public final ImageView check;
    @NonNull
    public final LinearLayout itemView;
    /**
     * Returned by getM and read by the subclass during each rebind; null is allowed.
     */
    @Bindable
    protected QuestionAnswer mM;

    protected ItemQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView answer,
        ImageView check,
        LinearLayout itemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answer = answer;
        this.check = check;
        this.itemView = itemView;
    }

    public abstract void setM(@Nullable QuestionAnswer M);

    @Nullable
    public QuestionAnswer getM() {
        return mM;
    }
}
