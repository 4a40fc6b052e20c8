// Stands in for Net's request functions (com.drake.net): Get/Post started on Dispatchers.IO in the calling scope.
package com.drake.net

import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * A failed request here cancels the calling scope as well, while Net's Get and Post run under a
 * SupervisorJob.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.Get(path: String, noinline block: BaseRequest.() -> Unit = {}): Deferred<T> =
    async(Dispatchers.IO) { BaseRequest(path, "GET").apply(block).execute<T>(typeOf<T>().javaType) }

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.Post(path: String, noinline block: BodyRequest.() -> Unit = {}): Deferred<T> =
    async(Dispatchers.IO) { BodyRequest(path, "POST").apply(block).execute<T>(typeOf<T>().javaType) }
