// Stand-in for the gzuliyujiang colour picker (not served by Maven): a brightness bar (black on the
// left to the full colour on the right) that reports the resulting colour.
package com.github.gzuliyujiang.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class BrightnessGradientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var hue = 0f
    private var saturation = 1f
    private var value = 1f
    private var radius = 0f
    private var listener: OnColorChangedListener? = null
    private val rect = RectF()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.WHITE
    }

    private val color: Int get() = Color.HSVToColor(floatArrayOf(hue, saturation, value))

    fun setOnColorChangedListener(listener: OnColorChangedListener?) {
        this.listener = listener
    }

    /** Corner radius in pixels. */
    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /**
     * A new colour from the linked field, keeping the brightness. [notify] is true when the user
     * picked it; a colour set by code is shown without a callback.
     */
    internal fun setHueSaturation(hue: Float, saturation: Float, notify: Boolean) {
        setHsv(hue, saturation, value, notify)
    }

    internal fun setHsv(hue: Float, saturation: Float, value: Float, notify: Boolean) {
        this.hue = hue
        this.saturation = saturation
        this.value = value.coerceIn(0f, 1f)
        updateShader()
        invalidate()
        if (notify) listener?.onColorChanged(this, color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((240 * d).toInt(), widthMeasureSpec),
            resolveSize((30 * d).toInt(), heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        updateShader()
    }

    private fun updateShader() {
        if (width == 0) return
        val full = Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
        barPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, Color.BLACK, full, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        if (width == 0 || height == 0) return
        canvas.drawRoundRect(rect, radius, radius, barPaint)
        val x = value * width
        canvas.drawLine(x, 0f, x, height.toFloat(), markerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                setHsv(hue, saturation, event.x / width, true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
