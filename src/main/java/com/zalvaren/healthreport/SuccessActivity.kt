/*
 * Displays the report address and time carried as extras by the launching intent, with a back
 * button that leaves the screen.
 */
package com.zalvaren.healthreport

import com.zalvaren.healthreport.base.BaseBindingActivity
import com.zalvaren.healthreport.databinding.ActivitySuccessBinding

class SuccessActivity : BaseBindingActivity<ActivitySuccessBinding>(R.layout.activity_success) {
    override fun initView() {
        binding.apply {
            back.setOnClickListener {
                onBackPressed()
            }
        }
        intent?.let {
            // Absent extras show as empty text.
            binding.reportAddressText.text = it.getStringExtra("address") ?: ""
            binding.reportTime.text = it.getStringExtra("time") ?: ""
        }
    }

    override fun initData() {
    }
}
