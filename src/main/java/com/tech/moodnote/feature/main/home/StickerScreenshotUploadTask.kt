/*
 * Captures a view as a bitmap and uploads it uncropped as a JPEG under the device's notes folder;
 * the callback receives the URL, or null when capture or upload fails.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.MyApp
import com.tech.moodnote.feature.oss.OssUtil
import com.tech.moodnote.ktx.getAndroidId
import com.tech.moodnote.util.BitmapUtil

internal class StickerScreenshotUploadTask(
    private val view: View,
    private val noteId: String?,
    private val callback: (String?) -> Unit
) {
    suspend operator fun invoke() {
        val bitmap = try {
            BitmapUtil.saveViewAsBitmap(view)
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) {
            val path = "users/${MyApp.mContext.getAndroidId()}/notes"
            // Without a note id, the current time in milliseconds names the file.
            val fileName = "${noteId ?: System.currentTimeMillis()}.jpg"
            OssUtil.syncData(bitmap, path, fileName, StickerScreenshotUploadCallback(callback))
        } else {
            callback.invoke(null)
        }
    }
}
