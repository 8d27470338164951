/*
 * Helpers that build an Intent, let the caller fill it through a lambda, and start it for a
 * result.
 */
package com.tech.moodnote.ktx

import android.app.Activity
import android.content.Intent

/**
 * The default request code of -1 is negative, so no result is delivered and this acts like a plain
 * start.
 */
inline fun <reified T : Activity> Activity.startActivity(
    requestCode: Int = -1,
    action: Intent.() -> Unit = {}
) {
    val intent = Intent(this, T::class.java)
    intent.action()
    startActivityForResult(intent, requestCode)
}

fun Activity.startAction(
    intentAction: String = "",
    requestCode: Int = -1,
    action: Intent.() -> Unit = {}
) {
    // An empty action string gives a bare Intent, which the lambda must then fill in.
    val intent = if (intentAction.isNotEmpty()) {
        Intent(intentAction)
    } else {
        Intent()
    }
    intent.action()
    startActivityForResult(intent, requestCode)
}
