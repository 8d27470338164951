package com.tech.moodnote.model

/**
 * A failed request's code and user-facing message.
 */
data class ErrorData(
    val code: String,
    val message: String
)
