/*
 * When data is absent it is null cast to T, even for a non-null T.
 */
package com.lanrerio.forbes.data.entity

/**
 * Envelope of every reply: code 0 carries data, any other code carries error.
 */
@Suppress("UNCHECKED_CAST")
class BaseResponse<T>(val code: Int = 0, val data: T = null as T, val error: ErrorEntity = ErrorEntity()) {
    fun success() = code == 0
}
