/*
 * Builds the User-Agent once and caches it in a volatile field; concurrent first calls may each
 * build the same string.
 */
package app.util

import android.content.Context

object UserAgentUtil {
    @Volatile
    private var userAgent: String? = null

    /**
     * 系统 UA 加包名与版本号; 只留可见 ASCII (OkHttp 头部要求)
     */
    fun getUserAgent(context: Context): String = userAgent ?: run {
        // trim drops the leading space when http.agent is null.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        "${System.getProperty("http.agent") ?: ""} ${context.packageName}/$version"
            .filter { it in ' '..'~' }.trim()
            .also { userAgent = it }
    }
}
