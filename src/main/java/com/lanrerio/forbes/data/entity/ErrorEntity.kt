/*
 * Code and message of a failed reply; zero and empty by default.
 */
package com.lanrerio.forbes.data.entity

class ErrorEntity(val code: Int = 0, val message: String = "") {
    // Set by the view model to tell the observer which request failed
    var tag: Any? = null
}
