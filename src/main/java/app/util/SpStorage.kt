/*
 * Typed get and put helpers over the default MMKV instance, which is created lazily on the first
 * call rather than when the object loads.
 */
package app.util

import com.tencent.mmkv.MMKV

/**
 * 键值存储 (MMKV), 须在 MMKV.initialize 之后使用
 */
object SpStorage {
    private val kv by lazy { MMKV.defaultMMKV() }

    /**
     * A missing key reads as an empty string, never null.
     */
    fun getString(key: String): String = kv.decodeString(key, "") ?: ""

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun saveString(key: String, value: String) = putString(key, value)

    fun getInt(key: String): Int = kv.decodeInt(key, 0)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = kv.decodeBool(key, default)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun put(key: String, value: Any) {
        // Other types are stored as their toString text, so a Long 5 comes back only through
        // getString, as "5".
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value.toString())
        }
    }
}
