// Stands in for Serialize's bundle() delegate (com.drake.serialize.intent): reads the launching intent's extras.
package com.drake.serialize.intent

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> bundle(name: String? = null, default: T? = null) = ReadOnlyProperty<Activity, T> { activity, property ->
    (activity.intent.extras?.get(name ?: property.name) ?: default) as T
}
