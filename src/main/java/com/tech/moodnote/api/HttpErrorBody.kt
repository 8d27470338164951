package com.tech.moodnote.api

/**
 * Body of an HTTP error response, e.g. {"code":40001,"metadata":{"REASON":"token expired"}}.
 */
data class HttpErrorBody(
    val code: Int? = null,
    val metadata: Metadata? = null
) {
    data class Metadata(val REASON: String? = null)
}
