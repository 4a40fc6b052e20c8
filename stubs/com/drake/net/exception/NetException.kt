// Stands in for Net's exceptions (com.drake.net.exception).
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

open class NetException(val response: Response, message: String? = null, cause: Throwable? = null) :
    IOException(message, cause)

class ResponseException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : NetException(response, message, cause)
