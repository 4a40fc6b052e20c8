/*
 * Base fragment that binds the view inflated from its layout id and then runs initView and
 * initData in that order.
 */
package com.zalvaren.healthreport.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int = 0) :Fragment(contentLayoutId){
    lateinit var binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reassigned on every view creation, so binding refers to the newest view. Exceptions from
        // the hooks are only printed.
        binding = DataBindingUtil.bind(view)!!
        try {
            initView()
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun initView()

    protected abstract fun initData()
}
