/*
 * Scrolls like NestedScrollView, but also sorts each finished touch into an upward or downward
 * swipe and reports it to an optional listener, 1 for up and 2 for down. The ACTION_DOWN position
 * is kept and compared with the ACTION_UP position, and a move counts as vertical only when its
 * angle from the horizontal is over 45 degrees. setScroll(false) keeps the swipe detection but
 * consumes every touch without passing it on, so the content stops scrolling.
 */
package com.tech.moodnote.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.sqrt

class MyScrollView : NestedScrollView {
    private var mOnScrollChanged: OnScrollChanged? = null
    private var scroll = true

    fun setScroll(scroll: Boolean) {
        this.scroll = scroll
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Position of the last ACTION_DOWN in view coordinates, read back on ACTION_UP.
     */
    private var downX = 0f
    private var downY = 0f
    private val SLIDE_ANGLE = 45f
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                val moveRawX: Float = ev.x
                val moveRawY: Float = ev.y
                val calX = abs(moveRawX - downX)
                val calY: Float = abs(moveRawY - downY)
                // E.g. a lift 200 px above the down point with no sideways move gives distance = 200
                // and asin(1) = 90 degrees, so it counts as up.
                val distance = sqrt((calX * calX + calY * calY).toDouble())
                // With no movement distance is 0, the ratio is NaN and rounds to 0, so no callback fires.
                val angleY = Math.round((asin(calY / distance) / Math.PI * 180).toFloat())
                val angleX = Math.round((asin(calX / distance) / Math.PI * 180).toFloat())
                // The test is strict, so a move at exactly 45 degrees, with equal sideways and
                // vertical travel, counts as neither up nor down.
                val isVertical = angleY > SLIDE_ANGLE // 上滑或者下滑
                val slideUp: Boolean = isVertical && moveRawY < downY // 向上滑动
                val slideDown: Boolean = isVertical && moveRawY > downY // 向下滑动
                val slideLeft = if (moveRawX < downX) -1 else if (moveRawX == downX) 0 else 1
                val slideRight = if (moveRawX > downX) 1 else if (moveRawX == downX) 0 else -1

                Log.v("wwl","moveY=$moveRawY  downY=$downY")

                if (slideUp) {
                    // 这里是上滑的回调
                    Log.v("wwl","isSlideUp 上滑动")
                    mOnScrollChanged?.onScrollShowUI(1)
                } else if (slideDown) {
                    // 这里是下滑的回调
                    Log.v("wwl","isSlideUp 下滑动")
                    mOnScrollChanged?.onScrollShowUI(2)
                }
            }
        }
        // The swipe check above has already run, so callbacks fire even while scrolling is
        // disabled.
        return if (scroll) {
            super.onTouchEvent(ev)
        } else true
    }

    fun setOnScrollChanged(onScrollChanged: OnScrollChanged) {
        mOnScrollChanged = onScrollChanged
    }

    /**
     * Receives 1 for an upward swipe and 2 for a downward one, called once per qualifying
     * ACTION_UP.
     */
    interface OnScrollChanged {
        fun onScrollShowUI(direction: Int)
    }
}
