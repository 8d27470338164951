package com.tech.moodnote.feature.main.home

internal class DrawResultCallback(private val callback: (String) -> Unit) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, url: String) {
        // Only the URL is forwarded; the success flag is dropped here.
        callback.invoke(url)
    }
}
