package com.tech.moodnote.ktx

import com.tech.moodnote.util.LogUtil

//String 的 log 扩展函数，转发给 LogUtil
fun String.i(tag: String = "") {
    // The receiver string is the log message; tag is optional.
    LogUtil.i(tag, this)
}

/**
 * 输出Log
 * @param tag 日志标签
 */
fun String.d(tag: String = "") {
    LogUtil.d(tag, this)
}

fun String.e(tag: String = "") {
    LogUtil.e(tag, this)
}

fun String.w(tag: String = "") {
    LogUtil.w(tag, this)
}
