/*
 * Runs a suspend API call and folds its outcome into Results, catching every Exception as a
 * failure instead of letting it propagate.
 */
package com.tech.moodnote.api

import com.tech.moodnote.api.config.CustomException

object ApiLauncher {

    suspend fun <T> launchCommon(call: suspend () -> T): Results<T> {
        return try {
            Results.success(call.invoke())
        } catch (e: Exception) {
            Results.failure(e)
        }
    }

    /**
     * Unwraps the server envelope: only success == true yields data; false or null becomes a
     * CustomException carrying code -1 and the server's message, which ApiException later turns
     * into code and message.
     */
    suspend fun <T> launch(call: suspend () -> BaseResp<T>): Results<T> {
        return try {
            val resp = call.invoke()
            if (resp.success == true) {
                Results.success(resp.data)
            } else {
                Results.failure(CustomException(-1, resp.message ?: ""))
            }
        } catch (e: Exception) {
            Results.failure(e)
        }
    }
}
