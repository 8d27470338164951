package com.tech.moodnote.views.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint

/**
 * The dashed line between two pages, width x height with the line in the middle. It cannot be
 * picked up, and a locked (read-only) view leaves it out.
 */
class SplitSticker(
    context: Context,
    private val stickerWidth: Int,
    private val stickerHeight: Int
) : Sticker() {
    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#B3A89A")
        style = Paint.Style.STROKE
        strokeWidth = density
        pathEffect = DashPathEffect(floatArrayOf(6 * density, 4 * density), 0f)
    }

    init {
        isCanEdit = false
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        val y = stickerHeight / 2f
        canvas.drawLine(0f, y, stickerWidth.toFloat(), y, paint)
        canvas.restore()
    }

    override fun getWidth(): Int = stickerWidth

    override fun getHeight(): Int = stickerHeight

    override fun setAlpha(alpha: Int): SplitSticker {
        paint.alpha = alpha
        return this
    }
}
