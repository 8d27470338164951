package com.tech.moodnote.feature.main.home

internal class DrawResultCallback(private val callback: (String) -> Unit) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, url: String) {
        // Only the URL is forwarded; a failed upload forwards an empty one, not its error text.
        callback.invoke(if (success) url else "")
    }
}
