// Stands in for Net's request interceptor (com.drake.net.interceptor): sees each request before it is sent.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
