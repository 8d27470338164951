// Stand-in for the noober DrawableCreator (not served by Maven): builds a rounded GradientDrawable.
package com.noober.background.drawable

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableCreator {

    class Builder {
        private var cornersRadius = 0f
        private var solidColor = Color.TRANSPARENT
        private var strokeWidth = 0
        private var strokeColor = Color.TRANSPARENT

        /** Radius in pixels. */
        fun setCornersRadius(radius: Int) = apply { cornersRadius = radius.toFloat() }
        fun setSolidColor(color: Int) = apply { solidColor = color }
        /** Width in pixels. */
        fun setStrokeWidth(width: Int) = apply { strokeWidth = width }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }

        fun build(): Drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = cornersRadius
            setColor(solidColor)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }
}
