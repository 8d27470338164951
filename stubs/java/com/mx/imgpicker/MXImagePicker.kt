// Stand-in for the MXImagePicker library (not served by Maven): picker-wide settings.
package com.mx.imgpicker

import android.app.Activity
import android.util.Log
import android.widget.ImageView
import com.mx.imgpicker.models.MXItem

object MXImagePicker {
    internal var debug = false
        private set
    internal var imageLoader: ((MXItem, ImageView) -> Unit)? = null
        private set
    internal var activityCallback: ((Activity) -> Unit)? = null
        private set

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** Loads an item's thumbnail into a row of the picker list. */
    fun registerImageLoader(loader: (MXItem, ImageView) -> Unit) {
        imageLoader = loader
    }

    /** Runs on the picker activity once its content is set (e.g. to style the status bar). */
    fun registerActivityCallback(callback: (Activity) -> Unit) {
        activityCallback = callback
    }

    internal fun log(msg: String) {
        if (debug) Log.d("MXImagePicker", msg)
    }
}
