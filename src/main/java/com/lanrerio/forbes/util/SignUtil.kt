/*
 * Loads the native library "sign" on first access and exposes its nullable sign function.
 */
package com.lanrerio.forbes.util

object SignUtil {
    init {
        try {
            System.loadLibrary("sign")
        } catch (e: Throwable) {
            e.printStackTrace();
        }
    }

    external fun sign(params: String): String?
}
