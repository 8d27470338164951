package com.tech.moodnote.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitmapUtil {

    /**
     * Draws [view] as it stands into a new bitmap of its size. A view not laid out yet (zero
     * width or height) throws IllegalArgumentException.
     */
    fun saveViewAsBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Cuts the w x h region at (x, y) out of [bitmap] (clipped to the bitmap) and scales it down,
     * keeping its shape, until it fits in maxWidth x maxHeight; a smaller cut keeps its size.
     */
    fun extractFace(bitmap: Bitmap, x: Int, y: Int, w: Int, h: Int, maxWidth: Int, maxHeight: Int): Bitmap {
        val left = x.coerceIn(0, bitmap.width - 1)
        val top = y.coerceIn(0, bitmap.height - 1)
        val width = w.coerceIn(1, bitmap.width - left)
        val height = h.coerceIn(1, bitmap.height - top)
        val cut = Bitmap.createBitmap(bitmap, left, top, width, height)
        val scale = minOf(1f, maxWidth.toFloat() / width, maxHeight.toFloat() / height)
        if (scale >= 1f || scale <= 0f) return cut
        val w2 = (width * scale).toInt().coerceAtLeast(1)
        val h2 = (height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(cut, w2, h2, true)
    }
}
