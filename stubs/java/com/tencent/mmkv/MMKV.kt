// Stand-in for Tencent MMKV (its native library cannot load on the JVM): a key-value store backed by the app's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun decodeString(key: String): String? = prefs.getString(key, null)
    fun decodeBool(key: String): Boolean = prefs.getBoolean(key, false)
    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private const val DEFAULT_ID = "mmkv.default"
        private var appContext: Context? = null
        private var default: MMKV? = null

        /** Must run once (in the Application) before defaultMMKV(); returns the store's folder. */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext ?: context
            default = null
            return java.io.File(appContext!!.filesDir.parentFile, "shared_prefs").absolutePath
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val ctx = appContext ?: throw IllegalStateException("You should call MMKV.initialize() first.")
            return default ?: MMKV(ctx.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE)).also { default = it }
        }
    }
}
