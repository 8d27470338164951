/*
 * Cuts the target-bounds region out of a drawn bitmap, passing the maximum size to BitmapUtil, and
 * uploads it as a time-stamped PNG under the device's notes folder; the callback gets the URL or
 * an empty string.
 */
package com.tech.moodnote.feature.main.home

import android.graphics.Bitmap
import android.graphics.RectF
import com.tech.moodnote.MyApp
import com.tech.moodnote.feature.oss.OssUtil
import com.tech.moodnote.ktx.getAndroidId
import com.tech.moodnote.util.BitmapUtil

internal class UploadDrawResultTask(
    private val targetBounds: RectF,
    private val bitmap: Bitmap,
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val callback: (String) -> Unit
) {
    suspend operator fun invoke() {
        val w = targetBounds.right - targetBounds.left
        val h = targetBounds.bottom - targetBounds.top

        // Fractional bounds are truncated: left 10.7 with width 99.6 gives x 10 and width 99.
        val sourceX = targetBounds.left.toInt()
        val sourceY = targetBounds.top.toInt()

        val extractedFace =
            BitmapUtil.extractFace(bitmap, sourceX, sourceY, w.toInt(), h.toInt(), maxWidth, maxHeight)

        val fileName = "${System.currentTimeMillis()}.png"
        val path = "users/${MyApp.mContext.getAndroidId()}/notes"

        OssUtil.syncData(extractedFace, path, fileName, DrawResultCallback(callback))
    }
}
