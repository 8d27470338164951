package com.tech.moodnote.api.config

/**
 * A failure the server reported inside a normal response (success false).
 */
class CustomException(code: Int, message: String) : Exception(message) {
    val code: String? = code.toString()
}
