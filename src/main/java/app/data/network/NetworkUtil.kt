/*
 * Turns any failure from a network call into an ErrorEntity holding a code and a message.
 * Host-lookup and connect failures get NO_NETWORK, timeouts and parse errors get code 0 with a
 * fixed message, and HTTP errors prefer the error object parsed from the response body.
 */
package app.data.network

import android.net.ParseException

import com.google.gson.Gson
import com.lanrerio.forbes.data.entity.ApiException
import com.lanrerio.forbes.data.entity.BaseResponse
import com.lanrerio.forbes.data.entity.ErrorEntity

import com.google.gson.JsonIOException
import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONException

import retrofit2.HttpException

object NetworkUtil {
    /**
    * 没有网络
    */
    const val NO_NETWORK = -1


    fun parseError(error: Throwable?): ErrorEntity {
        // Stays 0 in every branch that does not set it, such as timeouts, parse errors and
        // ApiException.
        var code = 0
        val msg: String
        when (error) {
            is UnknownHostException -> {
                code = NO_NETWORK
                msg = "网络不可用"
            }
            is SocketTimeoutException -> {
                msg = "请求网络超时"
            }
            is HttpException -> {
                var errorBody = ""
                if (error.response() != null && error.response()!!.errorBody() != null) {
                    errorBody = error.response()!!.errorBody()!!.string()
                }
                if (errorBody.isNotEmpty()) {
                    // On success this returns the body's error field directly; any exception while
                    // parsing falls back to the HTTP status code and message.
                    return try {
                        Gson().fromJson(
                            errorBody,
                            BaseResponse::class.java
                        ).error
                    } catch (e: Exception) {
                        ErrorEntity(error.code(), error.message())
                    }
                } else {
                    code = error.code()
                    msg = error.message()
                }
            }
            is JsonParseException, is ParseException, is JSONException, is JsonIOException -> {
                msg = "数据解析错误"
            }
            is ApiException -> {
                // Prefers the message from the exception's error entity, then the exception's own
                // message, then an empty string.
                msg = error.errorEntity?.message ?: (error.message ?: "")
            }
            is ConnectException -> {
                code = NO_NETWORK
                msg = "网络不可用"
            }
            else -> {
                // A null error also lands here and gets the default failure message.
                msg = error?.message ?: "请求失败"
            }
        }
        return ErrorEntity(code, msg)
    }
}
