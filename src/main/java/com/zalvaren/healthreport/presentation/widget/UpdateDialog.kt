/*
 * Tells the user about a new version, using the VersionInfo it was built with, and offers an
 * action that opens apkUrl with the system's viewer. The style is set in onCreate, the layout is
 * inflated in onCreateView, and onViewCreated fills the version and description once the binding
 * exists. Because its only constructor argument has a default, the class also gets the no-argument
 * constructor used when the system recreates it.
 */
package com.zalvaren.healthreport.presentation.widget

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.databinding.FragmentUpdateDialogBinding
import com.zalvaren.healthreport.domain.model.VersionInfo

/**
 * New-version dialog: "立即更新" hands the apk url to the system.
 */
class UpdateDialog(private val versionInfo: VersionInfo = VersionInfo("", 0, "", "")) : DialogFragment() {
    private lateinit var binding: FragmentUpdateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppDialog)
        // The launch stops at this dialog, so it stays until the update is taken.
        isCancelable = false
        // Recreated by the system without its version: it closes, and the launch checks again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.versionName.text = "Ver ${versionInfo.version}"
        binding.updateContent.text = versionInfo.describe
        binding.updateNow.setOnClickListener {
            // Uri.parse does not check the address; the system picks whichever activity handles
            // ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.apkUrl)))
        }
    }
}
