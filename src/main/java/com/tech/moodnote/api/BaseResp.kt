package com.tech.moodnote.api

/**
 * The backend's envelope: success flag, message, and the payload.
 */
data class BaseResp<T>(
    val success: Boolean? = null,
    val message: String? = null,
    val data: T? = null
)
