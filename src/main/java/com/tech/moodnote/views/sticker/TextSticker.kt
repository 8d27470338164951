package com.tech.moodnote.views.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * A text on the page. stickerWidth is the widest the box may be: a text that fits on one line
 * gets a box just as wide as the text, a longer one wraps at stickerWidth. Sizes are set in sp.
 */
class TextSticker(
    private val context: Context,
    private var text: String,
    stickerWidth: Int
) : Sticker() {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var maxBoxWidth = stickerWidth
    private var alignment = Layout.Alignment.ALIGN_NORMAL
    private var textColor = Color.BLACK
    private var textAlpha = 255
    private var maxTextSizePixels = convertSpToPx(18f)
    private var minTextSizePixels = convertSpToPx(6f)
    private val padding = 4f * context.resources.displayMetrics.density
    private lateinit var layout: StaticLayout
    private var boxWidth = 0
    private var boxHeight = 0

    /** Set once the sticker is on a StickerView; from then on relayouts keep its center. */
    internal var isPlaced = false

    init {
        layoutText()
    }

    override fun draw(canvas: Canvas) {
        textPaint.color = textColor
        textPaint.alpha = textAlpha
        canvas.save()
        canvas.concat(matrix)
        canvas.translate(padding, padding)
        layout.draw(canvas)
        canvas.restore()
    }

    override fun getWidth(): Int = boxWidth

    override fun getHeight(): Int = boxHeight

    override fun getMinWidth(): Int = ceil(minTextSizePixels + 2 * padding).toInt()

    override fun getMinHeight(): Int = getMinWidth()

    override fun setAlpha(alpha: Int): TextSticker {
        textAlpha = alpha
        return this
    }

    fun setText(text: String) {
        this.text = text
    }

    fun setTextColor(color: Int) {
        textColor = color
    }

    fun setTextAlign(alignment: Layout.Alignment) {
        this.alignment = alignment
    }

    fun setTypeface(typeface: Typeface?) {
        textPaint.typeface = typeface
    }

    fun setMaxTextSize(size: Float) {
        maxTextSizePixels = convertSpToPx(size)
    }

    fun setMinTextSize(size: Float) {
        minTextSizePixels = convertSpToPx(size)
    }

    /**
     * Lays the text out again after changes: the largest size from max down to min that fits
     * one line in stickerWidth, wrapping at stickerWidth when even the smallest does not.
     */
    fun resizeText() {
        layoutText()
    }

    /** Stretching: the box's widest width, at most the one-line width of the text. The left edge stays. */
    internal fun setStickerWidth(width: Int) {
        textPaint.textSize = maxTextSizePixels
        maxBoxWidth = width.coerceIn(getMinWidth(), maxOf(getMinWidth(), naturalBoxWidth()))
        layoutText(keepCenter = false)
    }

    /**
     * Makes a zoom part of the text itself: font and box grow by scale and the matrix drops the
     * scale, keeping center, angle and flip.
     */
    internal fun applyScale(scale: Float) {
        val center = mappedCenterPoint
        matrix.preScale(1 / scale, 1 / scale)
        maxTextSizePixels *= scale
        minTextSizePixels *= scale
        maxBoxWidth = (maxBoxWidth * scale).roundToInt()
        layoutText(keepCenter = false)
        val moved = mappedCenterPoint
        matrix.postTranslate(center.x - moved.x, center.y - moved.y)
    }

    private fun naturalBoxWidth(): Int =
        ceil(Layout.getDesiredWidth(text, textPaint) + 2 * padding).toInt()

    private fun layoutText(keepCenter: Boolean = isPlaced) {
        val center = if (keepCenter) mappedCenterPoint else null
        var size = maxTextSizePixels
        textPaint.textSize = size
        while (size > minTextSizePixels && naturalBoxWidth() > maxBoxWidth) {
            size = (size - 1f).coerceAtLeast(minTextSizePixels)
            textPaint.textSize = size
        }
        val natural = naturalBoxWidth()
        // A width within a few px of the one-line width still holds the line, so a size read back
        // from saved (scaled, rounded) data does not wrap it.
        boxWidth = if (maxBoxWidth >= natural - WIDTH_TOLERANCE) natural else maxBoxWidth.coerceAtLeast(1)
        val textWidth = (boxWidth - 2 * padding).toInt().coerceAtLeast(1)
        layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textWidth)
            .setAlignment(alignment)
            .setIncludePad(true)
            .build()
        boxHeight = ceil(layout.height + 2 * padding).toInt()
        if (center != null) {
            val moved = mappedCenterPoint
            matrix.postTranslate(center.x - moved.x, center.y - moved.y)
        }
    }

    private fun convertSpToPx(scaledPixels: Float): Float {
        return scaledPixels * context.resources.displayMetrics.scaledDensity
    }

    companion object {
        private const val WIDTH_TOLERANCE = 3
    }
}
