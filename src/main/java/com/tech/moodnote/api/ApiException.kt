/*
 * Turns any exception from a network call into a code, a user-facing message and, for HTTP errors,
 * the status code. For an HttpException it parses the JSON error body into HttpErrorBody, takes
 * its code and REASON, then adjusts the message by status; a 401 also logs the user out through
 * UserCache and posts UserLogout on EventBus. Parse, connection and timeout errors map to fixed
 * string resources, and CustomException passes its own code and message through.
 */
package com.tech.moodnote.api

import android.content.Context
import android.net.ParseException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.api.config.CustomException
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.event.UserLogout
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

class ApiException(e: Exception) {

    var code = ""
        private set
    var message = ""
        private set
    var httpCode = 0
        private set
    private var errorBody: HttpErrorBody? = null

    /**
     * Read from MyApp on every access, so the application context must be set before any
     * ApiException is built.
     */
    private val mContext: Context
        get() = MyApp.mContext

    init {
        code = ""
        message = ""
        if (e is HttpException) {
            httpCode = e.code()
            // The error body can only be read once; a missing response or body gives an empty
            // string.
            val errStr = e.response()?.errorBody()?.string() ?: ""
            try {
                // If parsing fails, errorBody stays null, code stays empty and the message is
                // filled by the status checks below.
                errorBody = Gson().fromJson(errStr, HttpErrorBody::class.java)
            } catch (e: Exception) {
                println("ApiException : ${e.message}")
            }
            errorBody?.run {
                // A body without a code becomes "-1".
                this@ApiException.code = code?.toString() ?: "-1"
                this@ApiException.message = metadata?.REASON ?: ""
                if (this@ApiException.message.isEmpty()) {
                    this@ApiException.message = mContext.getString(R.string.unknown_exception)
                }
            }

            // 这里对Http请求回来的特定状态码进行定制化
            when (httpCode) {
                "401".toInt() -> {
                    if (code == "40001" || code == "6001") {
                    }
                    UserCache.logout()
                    EventBus.getDefault().post(UserLogout())
                    message = mContext.getString(R.string.token_outdate)
                }
                "503".toInt() -> {
                    if (message.isEmpty()) message = mContext.getString(R.string.unknown_exception)
                }
                in 500..599 -> {
                    if (message.isEmpty()) message = mContext.getString(R.string.unknown_exception)
                }
                else -> {
                    if (message.isEmpty()) {
                        // Falls back to the HTTP status message with the code appended, such as
                        // "Not Found : 404".
                        message = e.message().orEmpty() + " : $httpCode"
                    }
                }
            }
        } else if (e is JsonParseException
            || e is ParseException
            || e is JSONException
        ) {
            this.message = mContext.getString(R.string.parse_exception)
        } else if (e is ConnectException) {
            this.message = mContext.getString(R.string.connect_exception)
        } else if (e is SocketTimeoutException) {
            this.message = mContext.getString(R.string.request_timeout)
        } else if (e is CustomException) {
            // A null code becomes "-1", matching the HTTP case.
            this.code = e.code ?: "-1"
            this.message = e.message ?: ""

        } else {
            this.message = mContext.getString(R.string.unknown_exception)
            println("ApiException unknown Exception : ${e.message}")
        }
    }
}
