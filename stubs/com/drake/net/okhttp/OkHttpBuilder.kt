// Stands in for Net's OkHttpClient.Builder settings (com.drake.net.okhttp).
package com.drake.net.okhttp

import android.app.Dialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.setDebug(debug: Boolean) = apply {
    if (debug) addInterceptor { chain ->
        val request = chain.request()
        Log.d("Net", "${request.method} ${request.url} ${request.headers.names()}")
        chain.proceed(request).also { Log.d("Net", "${it.code} ${request.url} ${it.peekBody(65536).string()}") }
    }
}

fun OkHttpClient.Builder.setConverter(converter: NetConverter) = apply { NetConfig.converter = converter }

fun OkHttpClient.Builder.setRequestInterceptor(interceptor: RequestInterceptor) =
    apply { NetConfig.requestInterceptor = interceptor }

fun OkHttpClient.Builder.setDialogFactory(factory: (FragmentActivity) -> Dialog) = apply { NetConfig.dialogFactory = factory }
