/*
 * Toast helpers that place the message by a gravity, centred by default, shown for the short
 * length unless a duration is given; each toast is made on the application context, so any Context
 * may be passed.
 */
package com.tech.moodnote.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtil {

    fun showCustomCenterToast(context: Context, msg: String) {
        showToast(context, msg, Gravity.CENTER)
    }

    fun showCustomCenterToast(context: Context, msg: String, gravity: Int, duration: Int) {
        Toast.makeText(context.applicationContext, msg, duration).apply {
            // Zero offsets put the toast right at the gravity's anchor.
            setGravity(gravity, 0, 0)
            show()
        }
    }

    fun showToast(context: Context, resId: Int) {
        showToast(context, context.getString(resId), Gravity.CENTER)
    }

    fun showToast(context: Context, msg: String, gravity: Int) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).apply {
            setGravity(gravity, 0, 0)
            show()
        }
    }
}
