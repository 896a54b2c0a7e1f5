/*
 * Wraps a failed reply; a null errorEntity leaves the message null and toString empty.
 */
package com.lanrerio.forbes.data.entity

class ApiException(val errorEntity: ErrorEntity?, val code: Int) : Exception(errorEntity?.message) {
    // Only the server message, since callers show toString() as the error text
    override fun toString() = message ?: ""
}
