/*
 * Writes debug logs, and a null message is logged as the text "null".
 */
package app.util

import android.util.Log

object JsLogger {
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }
}
