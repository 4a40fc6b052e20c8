// Stands in for Net's converter interface (com.drake.net.convert): turns a reply into the asked type.
package com.drake.net.convert

import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?
}
