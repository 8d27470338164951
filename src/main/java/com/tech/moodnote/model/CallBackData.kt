/*
 * Wraps a Results and splits it into nullable error and data views, recomputed on each read from
 * its Failure or Success case.
 */
package com.tech.moodnote.model

import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Results
import com.tech.moodnote.api.Success

class CallBackData<T>(val results: Results<T>) {
    /**
     * Gives null for Success and for any other non-Failure result.
     */
    val error
        get() = when (results) {
            is Failure -> ErrorData(results.exception.code , results.exception.message  )
            else -> null
        }

    val data
        get()= when (results) {
            is Success -> results.data
            else -> null
        }
}
