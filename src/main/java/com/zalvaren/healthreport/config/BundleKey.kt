/*
 * Shared key names for putting a title and URL into a Bundle.
 */
package com.zalvaren.healthreport.config

object BundleKey {

    const val TITLE = "title"
    const val WEB_URL = "url" //字符串类型
}
