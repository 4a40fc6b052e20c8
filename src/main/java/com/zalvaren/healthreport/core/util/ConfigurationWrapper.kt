/*
 * Builds a new Context from an existing one with a given Configuration, via a static helper on a
 * class that cannot be instantiated.
 */
package com.zalvaren.healthreport.core.util

import android.content.Context
import android.content.res.Configuration

class ConfigurationWrapper private constructor() {

    companion object {
        fun wrapConfiguration(context: Context, config: Configuration): Context {
            return context.createConfigurationContext(config)
        }
    }
}
