package com.tech.moodnote.builder

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Builds and shows a dialog around a view: width as a share of the screen, gravity, cancel rules.
 */
class DialogBuilder private constructor(private val context: Context) {

    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var widthRatio = 0f
    private var gravity = Gravity.CENTER

    companion object {
        fun get(context: Context) = DialogBuilder(context)
    }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

    /** ratio of the screen width; 0 keeps the view's own width */
    fun setWidth(ratio: Float) = apply { widthRatio = ratio }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    /** Shows the dialog with [view] as its content and returns it. */
    fun build(view: View): Dialog {
        (view.parent as? ViewGroup)?.removeView(view)
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            val width = if (widthRatio > 0) (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
            else ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
        return dialog
    }
}
