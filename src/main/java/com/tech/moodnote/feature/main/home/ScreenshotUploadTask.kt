/*
 * Captures a view as a bitmap, takes a full-width region whose height follows the 156:272 ratio,
 * and uploads it through OssUtil under the given path and file name, reporting the success flag
 * and URL.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.feature.oss.OssUtil
import com.tech.moodnote.util.BitmapUtil

internal class ScreenshotUploadTask(
    private val view: View,
    private val path: String,
    private val fileName: String,
    private val callback: (Boolean, String) -> Unit
) {
    suspend operator fun invoke() {
        val bitmap = try {
            BitmapUtil.saveViewAsBitmap(view)
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) {
            val width = bitmap.width
            // Crop to a 156:272 width-to-height ratio
            val height = (width / 156f * 272).toInt()
            val extractedFace = BitmapUtil.extractFace(bitmap, 0, 0, width, height, width, height)
            OssUtil.syncData(extractedFace, path, fileName, ScreenshotUploadCallback(callback))
        } else {
            // A capture that throws or returns null reports failure with an empty URL and skips
            // the upload.
            callback.invoke(false, "")
        }
    }
}
