/*
 * Shrinks ViewPager pages as they move away from the centre. Scale falls linearly from 1 at
 * position 0 to 0.81 at |position| ≥ 1, so position 0.5 gives 0.905. Height always scales, and
 * width only when isFill is set.
 */
package com.tech.moodnote.views

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScalePageTransformer(private val isFill: Boolean) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pos = Math.min(1f, Math.abs(position))
        val scaleFactor =
            MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - pos)
        if (isFill) {
            page.scaleX = scaleFactor
        }
        page.scaleY = scaleFactor
    }

    companion object {
        const val MIN_SCALE = 0.81f
        const val MAX_SCALE = 1f
    }
}
