// Stands in for Net's NetConfig (com.drake.net): the host, the OkHttp client and the settings App gives it.
package com.drake.net

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.lang.reflect.Type

object NetConfig {
    var host = ""
    lateinit var app: Context
    var okHttpClient = OkHttpClient()
    var requestInterceptor: RequestInterceptor? = null
    var dialogFactory: (FragmentActivity) -> Dialog = { ProgressDialog(it) }
    /**
     * Returns the body text for any type and any status, while Net's default converter rejects
     * other types and error codes.
     */
    var converter: NetConverter = object : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? = response.body?.string() as R
    }

    fun initialize(host: String, context: Context, config: OkHttpClient.Builder.() -> Unit) {
        this.host = host
        app = context
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
