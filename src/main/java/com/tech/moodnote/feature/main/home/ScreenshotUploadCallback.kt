/*
 * Passes an upload's success flag and URL unchanged to the wrapped callback.
 */
package com.tech.moodnote.feature.main.home

internal class ScreenshotUploadCallback(private val callback: (Boolean, String) -> Unit) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, url: String) {
        callback.invoke(success, url)
    }
}
