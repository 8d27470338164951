package com.tech.moodnote.views.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.tech.moodnote.MyApp
import com.tech.moodnote.ktx.dp2px

/**
 * A corner icon of the selected sticker. gravity: 0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom. StickerView sets x and y (the icon's center) each time it draws.
 */
class BitmapStickerIcon(private val drawable: Drawable?, val gravity: Int) {
    var iconEvent: StickerIconEvent? = null
    val width: Int = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: MyApp.mContext.dp2px(24f)
    val height: Int = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: width
    var x: Float = 0f
    var y: Float = 0f

    fun draw(canvas: Canvas) {
        val d = drawable ?: return
        d.setBounds(
            (x - width / 2f).toInt(), (y - height / 2f).toInt(),
            (x + width / 2f).toInt(), (y + height / 2f).toInt()
        )
        d.draw(canvas)
    }

    /** Touches within the icon's half size of its center count as on it. */
    fun contains(touchX: Float, touchY: Float): Boolean {
        val dx = touchX - x
        val dy = touchY - y
        val radius = maxOf(width, height) / 2f
        return dx * dx + dy * dy <= radius * radius
    }

    companion object {
        const val RIGHT_TOP = 1
        const val LEFT_BOTTOM = 2
        const val RIGHT_BOTTOM = 3
    }
}
