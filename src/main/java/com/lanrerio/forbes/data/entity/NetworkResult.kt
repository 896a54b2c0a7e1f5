/*
 * Failure extends NetworkResult<Nothing>, so through the out variance it fits any
 * NetworkResult<T>.
 */
package com.lanrerio.forbes.data.entity

/**
 * Result of a request that never throws: the error flows turn an exception into Failure.
 */
sealed class NetworkResult<out T> {
    class Success<out T>(val value: T) : NetworkResult<T>()
    class Failure(val throwable: Throwable) : NetworkResult<Nothing>()
}
