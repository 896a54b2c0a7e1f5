/*
 * Keeps web pages' localStorage entries as strings in a private SharedPreferences file; writes use
 * apply, so they reach disk asynchronously.
 */
package app.web.bridge

import android.content.Context
import app.util.AppUtil

/**
 * 网页的 localStorage: 各页面共用, 退出后仍保留
 */
object LocalStorage {
    private val sp get() = AppUtil.app.getSharedPreferences("web_local_storage", Context.MODE_PRIVATE)

    fun keys(): Set<String> = sp.all.keys

    /**
     * A missing key yields null.
     */
    fun get(key: String): String? = sp.getString(key, null)

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()

    fun clear() = sp.edit().clear().apply()
}
