/*
 * Resumes a suspended coroutine with an upload's URL, or null on failure; it must fire only once,
 * since resuming a continuation twice throws.
 */
package com.tech.moodnote.feature.main.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TemplateImageUploadCallback(private val continuation: Continuation<String?>) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, url: String) {
        if (success) {
            continuation.resume(url)
        } else {
            continuation.resume(null)
        }
    }
}
