// Stand-in for the gzuliyujiang colour picker (not served by Maven): a hue (left to right) by
// saturation (top to bottom) field; the touched colour is handed to the linked brightness bar.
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

class ColorGradientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var hue = 0f
    private var saturation = 1f
    private var radius = 0f
    private var brightnessView: BrightnessGradientView? = null
    private val rect = RectF()
    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.WHITE
    }

    /** Links the brightness bar that shows (and reports) the colour picked here. */
    fun setBrightnessGradientView(view: BrightnessGradientView?) {
        brightnessView = view
        view?.setHueSaturation(hue, saturation, false)
    }

    /** Corner radius in pixels. */
    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /** Moves the marker to [color]'s hue and saturation and gives the linked bar its brightness (no callback). */
    fun setColor(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hue = hsv[0]
        saturation = hsv[1]
        invalidate()
        brightnessView?.setHsv(hue, saturation, hsv[2], false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((240 * d).toInt(), widthMeasureSpec),
            resolveSize((150 * d).toInt(), heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }
        hues[6] = hues[0]
        huePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
        whitePaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        if (width == 0 || height == 0) return
        canvas.drawRoundRect(rect, radius, radius, huePaint)
        canvas.drawRoundRect(rect, radius, radius, whitePaint)
        val x = hue / 360f * width
        val y = (1f - saturation) * height
        canvas.drawCircle(x, y, 6f * resources.displayMetrics.density, markerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0 || height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                hue = (event.x / width).coerceIn(0f, 1f) * 359.99f
                saturation = 1f - (event.y / height).coerceIn(0f, 1f)
                invalidate()
                brightnessView?.setHueSaturation(hue, saturation, true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
