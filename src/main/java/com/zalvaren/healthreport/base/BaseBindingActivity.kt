/*
 * Base activity that binds its inflated layout and then runs the initView and initData hooks in
 * that order, with enlarged system font scales reset to 1.
 */
package com.zalvaren.healthreport.base

import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalvaren.healthreport.utils.ConfigurationWrapper

abstract class BaseBindingActivity<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int = 0): AppCompatActivity(contentLayoutId) {

    lateinit var binding: B

    private var progressDialog: ProgressDialog? = null
    private lateinit var rootView : View


    /**
     * With a nonzero layout id, the framework calls this during onCreate, so the hooks run inside
     * super.onCreate. An id of 0 leaves binding unset.
     */
    override fun setContentView(layoutResID: Int) {

        rootView = layoutInflater.inflate(layoutResID, null)

        setContentView(rootView)
        binding = DataBindingUtil.bind(rootView)!!
        init()
    }

    open fun init() {
        try {
            initView()
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    protected abstract fun initView()
    protected abstract fun initData()

    override fun attachBaseContext(newBase: Context?) {
        var context = newBase
        // Example: a system scale of 1.3 is reset to 1.0, while 0.85 is kept because only scales
        // above 1 are changed.
        if (context != null && context.resources.configuration.fontScale > 1) {
            //重新计算configuration
            context = ConfigurationWrapper.wrapConfiguration(context, getConfig(context))
        }
        super.attachBaseContext(context)
    }

    private fun getConfig(context: Context): Configuration {
        val configuration = context.resources.configuration
        configuration.fontScale = 1.0f
        return configuration
    }
}
