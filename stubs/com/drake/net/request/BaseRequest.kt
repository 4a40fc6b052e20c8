// Stands in for Net's requests (com.drake.net.request): url, params, headers and body of one call, sent with OkHttp.
package com.drake.net.request

import com.drake.net.NetConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class BaseRequest(path: String, private val method: String) {
    /**
     * A relative path is resolved against the host here, while Net joins the host and path as
     * text, so the two differ when the host has a path.
     */
    private val httpUrl = (if (path.startsWith("http")) path.toHttpUrl() else NetConfig.host.toHttpUrl().resolve(path)!!).newBuilder()
    private val headers = Headers.Builder()

    fun addHeader(name: String, value: String) {
        headers.add(name, value)
    }

    open fun param(name: String, value: Any?) {
        httpUrl.addQueryParameter(name, value?.toString())
    }

    protected open fun body(): RequestBody? = null

    suspend fun <T> execute(type: Type): T {
        NetConfig.requestInterceptor?.interceptor(this)
        val request = Request.Builder().url(httpUrl.build()).headers(headers.build()).method(method, body()).build()
        val response = suspendCancellableCoroutine<Response> { cont ->
            val call = NetConfig.okHttpClient.newCall(request)
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) = cont.resume(response)
            })
        }
        @Suppress("UNCHECKED_CAST")
        return response.use { NetConfig.converter.onConvert<T>(type, it) } as T
    }
}

class BodyRequest(path: String, method: String) : BaseRequest(path, method) {
    private val form = FormBody.Builder()
    private var jsonBody: RequestBody? = null

    override fun param(name: String, value: Any?) {
        form.add(name, value.toString())
    }

    fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()))

    fun json(body: JSONObject) {
        jsonBody = body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    override fun body(): RequestBody = jsonBody ?: form.build()
}
