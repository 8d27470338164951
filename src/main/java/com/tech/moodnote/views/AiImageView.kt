/*
 * Draws semi-transparent green filled boxes over the image, one for each entry in points. Each
 * entry holds four fraction strings, which onDraw scales by the view's current width or height
 * through Decimal.mul, so the boxes follow the view's size.
 */
package com.tech.moodnote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tech.moodnote.MyApp
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.util.Decimal

class AiImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Changing this list does not redraw the view, so call invalidate() afterwards; each inner
     * list needs at least four entries or onDraw throws.
     */
    var points: ArrayList<List<String>> = arrayListOf()
    lateinit var paint: Paint

    init {
        //创建画笔
        paint = Paint()
        paint.color = Color.GREEN //画笔颜色
        paint.strokeWidth = dp2px(MyApp.mContext, 2f).toFloat() //画笔宽度
        paint.style = Paint.Style.FILL //填充
        // 127 out of 255 gives about half opacity.
        paint.alpha = 127 //透明度
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each point holds relative coordinates: [top, left, bottom, right]
        for (point in points) {

            // Fractions scale to pixels, e.g. width 400 and "0.25" give 100.
            val left = Decimal.mul(width.toString(), point[1]).toFloat()
            val top = Decimal.mul(height.toString(), point[0]).toFloat()
            val right = Decimal.mul(width.toString(), point[3]).toFloat()
            val bottom = Decimal.mul(height.toString(), point[2]).toFloat()


            // Drawn after super.onDraw, so the boxes sit on top of the image.
            canvas.drawRect(left, top, right, bottom, paint)

        }

    }
}
