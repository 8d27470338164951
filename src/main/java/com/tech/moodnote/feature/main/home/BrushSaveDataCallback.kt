/*
 * Called with the saved path of a brush drawing: it adds the image as a sticker sized to the drawn
 * bounds.
 */
package com.tech.moodnote.feature.main.home

import android.graphics.RectF

/**
 * 画笔涂鸦数据回调
 */
internal class BrushSaveDataCallback(
    private val targetBounds: RectF,
    private val activity: NoteActivity,
    private val maxWidth: Int,
    private val maxHeight: Int,
) : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (!path.isNullOrEmpty()) {
            // Each side is the bounds plus the view model padding, capped at the maximum; e.g.
            // width 300 plus padding 20 with maxWidth 280 gives 280.
            var imageWidth = (targetBounds.right - targetBounds.left + activity.viewModel.padding).toInt()
            var imageHeight = (targetBounds.bottom - targetBounds.top + activity.viewModel.padding).toInt()
            if (imageWidth > maxWidth) imageWidth = maxWidth
            if (imageHeight > maxHeight) imageHeight = maxHeight
            activity.stickerManager.addImage(path, imageWidth, imageHeight)
        }
        // Runs on a null or empty path too, so loading is dismissed either way.
        activity.disLoading()
    }
}
