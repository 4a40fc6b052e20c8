/*
 * Wraps a Context so that it uses the given Configuration, and returns the new context that
 * createConfigurationContext builds.
 */
package com.zalvaren.healthreport.utils

import android.content.Context
import android.content.res.Configuration

/**
 * Description: 上下文包装类
 *
 */
class ConfigurationWrapper private constructor() {
    companion object {
        fun wrapConfiguration(context: Context, config: Configuration): Context =
            context.createConfigurationContext(config)
    }
}
