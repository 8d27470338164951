/*
 * A SeekBar that shows its progress as "N%" on a small dark rounded label, which follows the thumb
 * along the top of the view. Setup builds the text and background paints and pads both sides by
 * half of a 50 dp thumb width, so the track leaves room for the label. Each onDraw works out the
 * label's left edge from progress/max, draws the rounded rectangle and then centres the text
 * inside it.
 */
package com.tech.moodnote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.SeekBar

class TextThumbSeekBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {
    private var mPaint: Paint? = null
    private var mSeekBarMin = 0
    private val mProgressTextRect = Rect()
    private var mTextColor = "#FFFFFF"
    private var mTextBgColor = "#231816"
    /**
     * Half of this becomes the left and right padding set in initData, and the label offset in
     * onDraw also uses it.
     */
    private val mThumbWidth: Int = dp2px(50f)
    private var mBgPaint: Paint? = null
    /**
     * Read on every onDraw, so a new value shows at the next redraw.
     */
    var textBgWidth = dp2px(40f)
    var textBgHeight = dp2px(20f)

    init {
        initData()
    }

    private fun initData() {
        mPaint = TextPaint().apply {
            isAntiAlias = true
        }
        mPaint?.color = Color.parseColor(mTextColor)
        mPaint?.textSize = sp2px(10f).toFloat()
        mPaint?.strokeWidth = 1f
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0)

        mBgPaint = TextPaint().apply {
            isAntiAlias = true
        }
        mBgPaint?.color = Color.parseColor(mTextBgColor)

    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Drawing the standard bar first puts the label on top of it. For the label's left edge,
        // with width 1000, max 100, progress 50, thumb 150 px and textBgWidth 120 px: 500 + (30 /
        // 2 - 75) = 440. The subtraction keeps the label level with the thumb inside the padded
        // track.
        super.onDraw(canvas)
        // Left edge of the progress label, following the thumb position
        val thumbLeft = progress.toFloat() / max * width +
                ((mThumbWidth - textBgWidth) / 2 - mThumbWidth * (progress.toFloat() / max))

        val top = 0f
        val padding = textBgHeight / 2f
        val bottom = padding + dp2px(5f)
        // The label is a fixed 35 dp wide and textBgHeight/2 + 5 dp tall, which is 15 dp with the
        // default height.
        val rect = RectF(thumbLeft, top, thumbLeft + dp2px(35f), bottom)
        val rx = dp2px(4f).toFloat()
        val ry = dp2px(4f).toFloat()
        mBgPaint?.let { canvas.drawRoundRect(rect, rx, ry, it) }
        val progressText = progress.toString() + "%"
        // The measured text width centres the text within the label, and its baseline sits 1 dp
        // below half the label height.
        mPaint?.getTextBounds(progressText, 0, progressText.length, mProgressTextRect)
        mPaint?.let {
            canvas.drawText(
                progressText,
                (thumbLeft + rect.width() / 2 - mProgressTextRect.width() / 2),
                padding + dp2px(1f),
                it
            )
        }
        mPaint?.color = Color.parseColor(mTextColor)

    }


    fun setSeekBarMin(min: Int) {
        mSeekBarMin = min
    }

    /**
     * Converts using the current display density and truncates toward zero, so 2.7 px becomes 2.
     */
    fun dp2px(dp: Float): Int {
        val displayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }

    private fun sp2px(sp: Float): Int {
        val displayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics).toInt()
    }
}
