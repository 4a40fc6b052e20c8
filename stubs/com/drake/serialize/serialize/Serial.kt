// Stands in for Serialize's serial() delegate (com.drake.serialize.serialize): each value kept as JSON in the
// current Application's SharedPreferences and read back from there on every get.
package com.drake.serialize.serialize

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <reified T> serial(default: T? = null): ReadWriteProperty<Any?, T> = SerialDelegate(serializer<T>(), default)

class SerialDelegate<T>(private val serializer: KSerializer<T>, private val default: T?) : ReadWriteProperty<Any?, T> {

    private fun store(): SharedPreferences {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        return app.getSharedPreferences("serialize", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val text = store().getString(property.name, null) ?: return default as T
        return Json.decodeFromString(serializer, text)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        store().edit().putString(property.name, Json.encodeToString(serializer, value)).apply()
    }
}
