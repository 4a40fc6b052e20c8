/*
 * Link span for text: it draws in the theme's colorPrimary, resolved from the theme on each draw,
 * without underline, and hands every click to clickFun.
 */
package com.zalvaren.healthreport.presentation.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View

import com.drake.brv.R

class ClickableTextSpan(private val context: Context, private val clickFun: (View) -> Unit) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        ds.color = value.data
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        clickFun(widget)
    }
}
