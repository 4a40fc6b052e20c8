/*
 * Holds the tag flag, persisted through serial, and a message string kept only in memory.
 */
package com.zalvaren.healthreport.core.profile

import com.drake.serialize.serialize.serial

/**
 * description： 全局MMKV数据
 */
object Global {

    var addedTag: Boolean by serial(false)

    var freshCandidatesPostFormMessage: String = ""
}
