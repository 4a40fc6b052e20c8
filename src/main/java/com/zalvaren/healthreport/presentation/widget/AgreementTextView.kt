/*
 * Builds a line of agreement text at construction: a prefix and two link titles, each covered by a
 * ClickableTextSpan that starts WebPageActivity with url and title extras. The text is appended
 * after any text set from layout attributes, since the superclass constructor runs before init.
 */
package com.zalvaren.healthreport.presentation.widget

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.zalvaren.healthreport.core.profile.USER_AGREEMENT_ADDRESS
import com.zalvaren.healthreport.core.profile.USER_PRIVACY_ADDRESS
import com.zalvaren.healthreport.presentation.WebPageActivity

class AgreementTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        append("同意")
        // The span runs from 0 to the string's length, so the whole title is clickable.
        SpannableString("《用户服务协议》").apply {
            setSpan(ClickableTextSpan(context) {
                context.startActivity(
                    Intent(context, WebPageActivity::class.java).apply {
                        putExtra("url", USER_AGREEMENT_ADDRESS)
                        putExtra("title", "用户服务协议")
                    }
                )
            }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(this)
        }
        SpannableString("《隐私政策》").apply {
            // SpannableString has no append, so this calls the text view's own append and places
            // the joining word before the privacy title.
            append("和")

            setSpan(ClickableTextSpan(context) {
                context.startActivity(
                    Intent(context, WebPageActivity::class.java).apply {
                        putExtra("url", USER_PRIVACY_ADDRESS)
                        putExtra("title", "隐私协议")
                    }
                )
            }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(this)
        }

        // Without LinkMovementMethod, taps are not passed to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
