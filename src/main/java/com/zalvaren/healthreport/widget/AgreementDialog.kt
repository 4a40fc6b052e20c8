/*
 * Shows a consent dialog whose body text has two tappable titles, each opening WebPageActivity
 * with a page constant and a title passed as the "url" and "title" extras. The host passes in
 * positive and negative callbacks, and each one receives the dialog so it can dismiss it, because
 * the buttons close nothing on their own. onViewCreated builds the body by appending plain text
 * and spans to the content TextView in reading order.
 */
package com.zalvaren.healthreport.widget

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.profile.USER_AGREEMENT_ADDRESS
import com.zalvaren.healthreport.core.profile.USER_PRIVACY_ADDRESS
import com.zalvaren.healthreport.presentation.WebPageActivity
import com.zalvaren.healthreport.presentation.widget.ClickableTextSpan

/**
 * Both callbacks default to doing nothing, so a button with no callback given leaves the dialog
 * open.
 */
class AgreementDialog(val positive: (AgreementDialog) -> Unit = {}, val negative: (AgreementDialog) -> Unit = {}) :
    DialogFragment() {
    private val contentStart =
        "　　请你务必审慎阅读、充分理解“用户服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供更好的服务,我们需要收集你的设备位置信息。你可以在\"设置\"中管理你的位置信息授权。\n    你可以阅读"
    private val contentEnding = "了解详细信息。如你同意，请点击”同意”开始接受我们的服务。"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Widget_App_BaseDialog)
        // Recreated by the system without its callbacks: it closes, and the activity shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_user_agreement_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags together stop back presses and outside taps from closing the dialog, so only
        // the callbacks can end it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val content = view.findViewById<TextView>(R.id.content)
        val positiveView = view.findViewById<TextView>(R.id.positive)
        val negativeView = view.findViewById<TextView>(R.id.negative)
        positiveView.setOnClickListener {
            positive(this)
        }
        negativeView.setOnClickListener {
            negative(this)
        }
        // The appends must stay in this order (opening text, first title, comma, second title,
        // ending), or the sentence comes out scrambled.
        content.append(contentStart)
        val userAgreement = SpannableString("《用户服务协议》")
        val privacyAgreement = SpannableString("《隐私政策》")
        // The span covers the whole bracketed title, from 0 to its length.
        userAgreement.setSpan(ClickableTextSpan(requireContext()) {
            val intent = Intent(context, WebPageActivity::class.java)
            intent.putExtra("url", USER_AGREEMENT_ADDRESS)
            intent.putExtra("title", "用户服务协议")
            requireActivity().startActivity(intent)
        }, 0, userAgreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyAgreement.setSpan(ClickableTextSpan(requireContext()) {
            val intent = Intent(context, WebPageActivity::class.java)
            intent.putExtra("url", USER_PRIVACY_ADDRESS)
            intent.putExtra("title", "隐私政策")
            requireActivity().startActivity(intent)
        }, 0, privacyAgreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        content.append(userAgreement)
        content.append(",")
        content.append(privacyAgreement)
        content.append(contentEnding)
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans, so
        // neither title would respond.
        content.movementMethod = LinkMovementMethod.getInstance()
    }
}
