/*
 * Hands video URLs back unchanged, and both getters return this same object, so
 * getProxy().getProxyUrl(u) returns u.
 */
package app.util

/**
 * 视频地址代理. 这里不做缓存, 地址原样返回
 */
object ProxyManager {
    fun getProxy(): ProxyManager = this

    fun getProxyServer(): ProxyManager = this

    fun getProxyUrl(url: String): String = url
}
