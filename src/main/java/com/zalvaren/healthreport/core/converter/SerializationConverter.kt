/*
 * Turns an HTTP response into a typed result. It parses the body as a JSON object and checks both
 * the HTTP status and the "code" field, then decodes only the "data" field into the requested
 * type.
 */
package com.zalvaren.healthreport.core.converter

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type

/**
 * 解析响应 {"code": "200", "msg": "...", "data": ...}，code 不为 "200" 时抛出 ResponseException(tag = code)
 */
class SerializationConverter : NetConverter {
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // If the body is not a JSON object, root stays null and code falls back to the HTTP
        // status. For example, a 500 response with an HTML body throws with tag "500". A numeric
        // code 200 also passes, because its content is "200".
        val root = runCatching { json.parseToJsonElement(response.body!!.string()).jsonObject }.getOrNull()
        val code = root?.get("code")?.jsonPrimitive?.contentOrNull ?: response.code.toString()
        val msg = root?.get("msg")?.jsonPrimitive?.contentOrNull ?: response.message
        if (!response.isSuccessful || code != "200") throw ResponseException(response, msg, tag = code)
        val data = root?.get("data") ?: JsonNull
        if (succeed == String::class.java) {
            // A JSON string gives its unquoted content, and a missing or null data gives "".
            // Objects and arrays give their raw JSON text.
            return (if (data is JsonPrimitive) data.contentOrNull.orEmpty() else data.toString()) as R
        }
        return json.decodeFromJsonElement(json.serializersModule.serializer(succeed), data) as R
    }
}
