// Small replacement for the uCrop library: Maven serves uCrop only built on the old support library,
// which can't be had. Only the members the app calls; UCropActivity does the crop.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri

class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    private val intent = Intent()

    class Options {
        internal var hideBottomControls = false
        internal var toolbarTitle: String? = null

        fun setHideBottomControls(hide: Boolean) {
            hideBottomControls = hide
        }

        fun setToolbarTitle(title: String?) {
            toolbarTitle = title
        }
    }

    fun withOptions(options: Options) = apply { intent.putExtra(EXTRA_TITLE, options.toolbarTitle) }

    fun withAspectRatio(x: Float, y: Float) = apply {
        intent.putExtra(EXTRA_ASPECT_RATIO_X, x).putExtra(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withMaxResultSize(width: Int, height: Int) = apply {
        intent.putExtra(EXTRA_MAX_SIZE_X, width).putExtra(EXTRA_MAX_SIZE_Y, height)
    }

    /** Opens the crop screen; its result comes back to [activity] under [requestCode]. */
    fun start(activity: Activity, requestCode: Int) {
        intent.setClass(activity, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        internal const val EXTRA_TITLE = "com.yalantis.ucrop.Title"
        internal const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        internal const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        internal const val EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX"
        internal const val EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY"

        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        /** The cropped image's Uri in a crop result. */
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
