/*
 * Context helpers: dp and pixel conversion through the display density, the device's Android ID,
 * and the app's label.
 */
package com.tech.moodnote.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which
 * gives 28 px.
 */
fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * This extension compiles to the same JVM signature as the top-level dp2px, so it needs a
 * different JVM name.
 */
@JvmName("contextDp2px")
fun Context.dp2px(dp: Float): Int = dp2px(this, dp)

fun Context.px2dp(px: Float): Float = px / resources.displayMetrics.density

@SuppressLint("HardwareIds")
fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

val Context.androidId: String
    @JvmName("androidIdValue") get() = getAndroidId()

/** The app's label, or null when it can't be read. */
val Context.applicationName: String?
    get() = try {
        packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: Exception) {
        null
    }
