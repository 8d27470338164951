package com.tech.moodnote.views.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * A page background width x height. The picture covers the page (cropped at the middle, never
 * stretched); without one the page is white. It cannot be picked up.
 */
class BackgroundSticker(
    bitmap: Bitmap?,
    private val stickerWidth: Int,
    private val stickerHeight: Int
) : Sticker() {
    // Copied: a bitmap from the image pipeline may be recycled once its cache lets it go.
    private val bitmap: Bitmap? = ownCopy(bitmap)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        isCanEdit = false
    }

    override fun draw(canvas: Canvas) {
        val page = RectF(0f, 0f, stickerWidth.toFloat(), stickerHeight.toFloat())
        canvas.save()
        canvas.concat(matrix)
        canvas.clipRect(page)
        val image = bitmap
        if (image == null || image.width <= 0 || image.height <= 0) {
            paint.color = Color.WHITE
            canvas.drawRect(page, paint)
        } else {
            val scale = maxOf(page.width() / image.width, page.height() / image.height)
            val w = image.width * scale
            val h = image.height * scale
            val left = (page.width() - w) / 2
            val top = (page.height() - h) / 2
            canvas.drawBitmap(image, null, RectF(left, top, left + w, top + h), paint)
        }
        canvas.restore()
    }

    override fun getWidth(): Int = stickerWidth

    override fun getHeight(): Int = stickerHeight

    override fun setAlpha(alpha: Int): BackgroundSticker {
        paint.alpha = alpha
        return this
    }
}
