/*
 * Draws a fixed gray placeholder line of text as a sticker, sized from the text's measured width
 * instead of a drawable. The paint is set up once in init at the minimum text size with the
 * current font, and editTextWidth is measured there. getWidth and getHeight derive the sticker
 * bounds from that width and a wrapped StaticLayout. draw applies the sticker matrix and centers
 * the text within those bounds.
 */
package com.tech.moodnote.views.sticker

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import com.tech.moodnote.MyApp
import com.tech.moodnote.ktx.getCurrentFont

class TextHintSticker : Sticker() {
    private var editText: String? = "双击修改文本"
    private var editPaint = TextPaint()
    /**
     * 8sp times scaledDensity, e.g. 8 × 2.0 = 16px; it is also the paint's text size.
     */
    private var minTextSizePixels = convertSpToPx(8f)
    private var editTextWidth = 0f

    init {
        editPaint.color = Color.GRAY
        editPaint.textSize = minTextSizePixels
        editPaint.typeface = getCurrentFont("");
        editTextWidth = editPaint.measureText(editText)
    }

    override fun draw(canvas: Canvas) {
        // Save and restore bracket concat so the sticker matrix does not affect later drawing on
        // the same canvas.
        canvas.save()
        canvas.concat(matrix)
        // Because width is editTextWidth rounded up, x is near zero. The baseline centres the
        // text vertically in the measured height.
        canvas.drawText(
            editText!!,
            width / 2f - editTextWidth / 2,
            height / 2f - (editPaint.descent() + editPaint.ascent()) / 2,
            editPaint,
        )
        canvas.restore()
    }

    @SuppressLint("NewApi")
    override fun getWidth(): Int {
        return Math.ceil(editTextWidth.toDouble()).toInt()
    }

    @SuppressLint("NewApi")
    override fun getHeight(): Int {
        // Wraps at the measured width rounded up, allowing up to one line per character.
        val staticLayout: StaticLayout =
            StaticLayout.Builder.obtain(editText ?: "", 0, editText?.length ?: 0, editPaint, Math.ceil(editTextWidth.toDouble()).toInt())
                .setMaxLines(
                    editText?.length ?: 0
                )
                .setIncludePad(true)
                .build()
        return staticLayout.height
    }

    /**
     * Minimum width and height are both the text size rounded up, e.g. 16.4px gives 17.
     */
    override fun getMinWidth(): Int {
        return Math.ceil(minTextSizePixels.toDouble()).toFloat().toInt()
    }

    override fun getMinHeight(): Int {
        return Math.ceil(minTextSizePixels.toDouble()).toFloat().toInt()
    }

    override fun getDrawable(): Drawable? {
        return super.getDrawable()
    }

    override fun setDrawable(drawable: Drawable): TextHintSticker {
        super.setDrawable(drawable)
        return this
    }

    /**
     * Only the drawable is used; region is never read.
     */
    fun setDrawable(drawable: Drawable, region: Rect?): TextHintSticker {
        setDrawable(drawable)
        return this
    }

    /**
     * Returns itself without storing alpha, so the hint keeps its paint's own opacity.
     */
    override fun setAlpha(alpha: Int): TextHintSticker {
        return this
    }

    private fun convertSpToPx(scaledPixels: Float): Float {
        // Runs during construction through the minTextSizePixels initializer, so MyApp.mContext
        // must be set before the first instance is created.
        return scaledPixels * MyApp.mContext.resources.displayMetrics.scaledDensity
    }

    companion object {
        private const val mEllipsis = "\u2026"
    }
}
