/*
 * Lets a layout set onAnswerChangeListener on a RadioGroup, which installs the given listener on
 * the group.
 */
package com.zalvaren.healthreport.core.binding

import android.widget.RadioGroup
import androidx.databinding.BindingAdapter

/**
 *  description ： DataBinding 的适配器
 */
@BindingAdapter("onAnswerChangeListener")
fun setAnswerChangeListener(view: RadioGroup, listener: RadioGroup.OnCheckedChangeListener) {
    view.setOnCheckedChangeListener(listener)
}
