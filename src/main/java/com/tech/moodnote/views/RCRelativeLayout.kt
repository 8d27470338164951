/*
 * Rounds the corners by clipping the canvas in draw, which covers the background and the children
 * alike.
 */
package com.tech.moodnote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A RelativeLayout whose background and children are clipped to rounded corners of roundCorner
 * pixels; 0 leaves the corners square.
 */
class RCRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Reused across frames, and rebuilt from the current size on each draw so the clip follows
     * resizes.
     */
    private val clipPath = Path()

    var roundCorner: Float = 0f
        set(value) {
            field = value
            // Redraws at once, so a new radius shows without a layout pass.
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        if (roundCorner <= 0f) {
            super.draw(canvas)
            return
        }
        clipPath.reset()
        clipPath.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), roundCorner, roundCorner, Path.Direction.CW)
        // Saving and restoring keeps the clip from reaching anything drawn on this canvas after
        // the view.
        canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restore()
    }
}
