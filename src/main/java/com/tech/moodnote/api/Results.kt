package com.tech.moodnote.api

/**
 * Outcome of a request: Success with its data, or Failure with the failure turned into a code and
 * a message (ApiException).
 */
sealed class Results<out T> {
    companion object {
        fun <T> success(data: T?): Results<T> = Success(data)
        fun <T> failure(e: Exception): Results<T> = Failure(ApiException(e))
    }
}

class Success<out T>(val data: T?) : Results<T>()

class Failure<out T>(val exception: ApiException) : Results<T>()
