// Stand-in for the gzuliyujiang colour picker (not served by Maven): colour change callback.
package com.github.gzuliyujiang.colorpicker

import android.view.View

fun interface OnColorChangedListener {
    fun onColorChanged(view: View, color: Int)
}
