package com.tech.moodnote.feature.main.home

internal class StickerScreenshotUploadCallback(
    private val callback: (String?) -> Unit
) : (Boolean, String) -> Unit {
    /**
     * The success flag is not passed on; only the URL reaches the callback, null when the upload failed.
     */
    override fun invoke(success: Boolean, url: String) {
        callback.invoke(if (success) url else null)
    }
}
