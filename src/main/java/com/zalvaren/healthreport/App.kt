/*
 * Sets up process-wide services once, when the application starts. It first stores the application
 * context, then configures list binding, pull-to-refresh defaults, the HTTP client and the image
 * loader. Every request made through the network client is serialized by SerializationConverter
 * and passes through AuthRequestInterceptor, which reads LocalProfile. clearLocalUserData resets
 * those same values, so requests sent after it carry no Authorization header.
 */
package com.zalvaren.healthreport

import android.app.Application
import android.content.Context
import android.os.Build
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.drake.brv.utils.BRV
import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setDialogFactory
import com.drake.net.okhttp.setRequestInterceptor
import com.zalvaren.healthreport.core.converter.SerializationConverter
import com.zalvaren.healthreport.core.interceptor.AuthRequestInterceptor
import com.zalvaren.healthreport.core.profile.Global
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.core.profile.SERVER_API_ADDRESS
import com.zalvaren.healthreport.presentation.widget.ProgressDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.concurrent.TimeUnit

class App : Application() {

    companion object{
        /**
         * Assigned in onCreate before any other startup step, so reading it before
         * Application.onCreate fails with an uninitialized-property exception.
         */
        lateinit var context: Context
            private set
        /**
         * Clears the stored user, the stored questions and the tag flag; since these are
         * serial-backed properties, the cleared values replace the stored ones.
         */
        fun clearLocalUserData(){
            LocalProfile.currentUser = null
            LocalProfile.contentProfiles = null
            Global.addedTag = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        BRV.modelId = BR.m
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            MaterialHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
            ClassicsFooter(context)
        }
        // Every relative API path is resolved against SERVER_API_ADDRESS, and read and write each
        // time out after one minute.
        NetConfig.initialize(SERVER_API_ADDRESS, context) {
            setDebug(true)
            readTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            // 序列化请求响应
            setConverter(SerializationConverter())
            setRequestInterceptor(AuthRequestInterceptor())
            setDialogFactory {
                ProgressDialog(it, false, "加载中")
            }
        }

        val builder = ImageLoader(context)
            .newBuilder()
            .crossfade(300) // crossfade animation
            .availableMemoryPercentage(0.2) // use (for example) 20% of available memory for decoded bitmaps in RAM
        val componentBuilder = ComponentRegistry.Builder()
        // API 28 and above decode GIFs with ImageDecoderDecoder, and older devices fall back to
        // GifDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            componentBuilder.add(ImageDecoderDecoder(context)) // gif 支持
        } else {
            componentBuilder.add(GifDecoder()) // 设置gif播放
        }
        Coil.setImageLoader(
            builder.componentRegistry(
                componentBuilder.build()
            ).build()
        )
    }
}
