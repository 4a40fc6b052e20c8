/*
 * Base activity that inflates its layout through data binding, keeps the binding, runs the
 * subclass hooks initView then initData, and holds font scale at 1.0 when the system scale is
 * larger.
 */
package com.zalvaren.healthreport.core.base

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalvaren.healthreport.core.util.ConfigurationWrapper

/**
 * 基础Activity
 */
@Suppress("LeakingThis")
abstract class BaseActivity<V : ViewDataBinding>(
    @LayoutRes val layoutResId: Int = 0
) : AppCompatActivity(layoutResId) {

    lateinit var _viewBinding: V
        protected set

    /**
     * With a nonzero layoutResId the AndroidX activity calls this from onCreate; the binding is
     * assigned before init so both hooks can use it.
     */
    override fun setContentView(@LayoutRes layoutResID: Int) {
        _viewBinding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        setContentView(_viewBinding.root)
        init()
    }

    fun init(){
        try {
            // An exception from either hook is only printed. If initView throws, initData is
            // skipped and the activity stays open.
            initView()
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化 View
     */
    protected abstract fun initView()

    /**
     * 初始化 Data
     */
    protected abstract fun initData()

    /**
     * 增加Application中自定义的字体大小不随系统设置改变而改变
     */
    override fun attachBaseContext(newBase: Context?) {
        // Only scales above 1.0 are overridden, for example 1.3 becomes 1.0; smaller scales and a
        // null context pass through unchanged.
        val wrappedContext = if (newBase != null &&
            newBase.resources.configuration.fontScale > 1.0f
        ) {
            val config = getConfig(newBase)
            ConfigurationWrapper.wrapConfiguration(newBase, config)
        } else {
            newBase
        }
        super.attachBaseContext(wrappedContext)
    }

    private fun getConfig(context: Context): Configuration {
        val origin = context.resources.configuration
        origin.fontScale = 1.0f
        return origin
    }

}
