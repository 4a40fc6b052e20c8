/*
 * Exposes the question view's content TextView and option RecyclerView as final fields set once by
 * the constructor. It declares no variables, so callers fill both views directly.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewQuestionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView optionRecyclerView;
    @NonNull
    public final TextView questionContent;

    /**
     * The views arrive already cast by the implementing class.
     */
    protected ViewQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView optionRecyclerView,
        TextView questionContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionRecyclerView = optionRecyclerView;
        this.questionContent = questionContent;
    }
}
