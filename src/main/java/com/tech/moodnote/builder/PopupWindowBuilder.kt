/*
 * Assembles a PopupWindow sized to its content, with a transparent background and focus and touch
 * options set through a fluent chain; showing it is left to the caller.
 */
package com.tech.moodnote.builder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Builds (does not show) a PopupWindow around a view.
 */
class PopupWindowBuilder private constructor(private val context: Context) {

    private var focusable = true
    private var touchable = true
    private var outsideTouchable = true

    companion object {
        fun get(context: Context) = PopupWindowBuilder(context)
    }

    fun setIsFocusable(focusable: Boolean) = apply { this.focusable = focusable }

    fun setTouchable(touchable: Boolean) = apply { this.touchable = touchable }

    fun setOutsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }

    fun build(view: View): PopupWindow? {
        (view.parent as? ViewGroup)?.removeView(view)
        // The view has already been detached from any old parent, since a view can have only one;
        // focusable goes to the constructor, while the touch flags are set on the window
        // afterwards.
        return PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).apply {
            isTouchable = touchable
            isOutsideTouchable = outsideTouchable
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
