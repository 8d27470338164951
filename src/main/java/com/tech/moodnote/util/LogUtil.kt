/*
 * A thin wrapper over android.util.Log in which an empty tag falls back to the shared default tag;
 * the one-argument i logs under that default.
 */
package com.tech.moodnote.util

import android.util.Log

object LogUtil {

    private const val TAG = "moodnote"

    private fun tag(tag: String) = tag.ifEmpty { TAG }

    fun i(msg: String) = i("", msg)

    fun i(tag: String, msg: String) {
        Log.i(tag(tag), msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag(tag), msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag(tag), msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag(tag), msg)
    }
}
