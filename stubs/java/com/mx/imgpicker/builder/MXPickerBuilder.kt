// Stand-in for the MXImagePicker library (not served by Maven): builds the picker Intent and reads its result.
package com.mx.imgpicker.builder

import android.content.Context
import android.content.Intent
import com.mx.imgpicker.MXPickerActivity

class MXPickerBuilder {
    private var maxSize = 1
    private var cameraEnable = false

    fun setMaxSize(size: Int) = apply { maxSize = size.coerceAtLeast(1) }
    fun setCameraEnable(enable: Boolean) = apply { cameraEnable = enable }

    fun createIntent(context: Context): Intent = Intent(context, MXPickerActivity::class.java)
        .putExtra(EXTRA_MAX_SIZE, maxSize)
        .putExtra(EXTRA_CAMERA_ENABLE, cameraEnable)

    companion object {
        internal const val EXTRA_MAX_SIZE = "mx.picker.max_size"
        internal const val EXTRA_CAMERA_ENABLE = "mx.picker.camera_enable"
        internal const val EXTRA_RESULT = "mx.picker.result"

        /** The chosen paths, in the order they were picked; empty when nothing came back. */
        @JvmStatic
        fun getPickerResult(intent: Intent?): List<String> =
            intent?.getStringArrayListExtra(EXTRA_RESULT) ?: emptyList()
    }
}
