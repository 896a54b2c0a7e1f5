/*
 * Reads a request's query and form params into maps and writes params back onto the request URL,
 * for ParamsInterceptor.
 */
package app.data.network

import android.content.Context
import java.net.URLDecoder
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer

/**
 * Collects a request's params for ParamsInterceptor. The native signer (libsign) is absent, so
 * requests go without the sign field.
 */
object RequestSigner {

    /**
     * A name without a value maps to "", so ?a&b=2 gives {a="", b=2}. A repeated name keeps its
     * first value.
     */
    fun getUrlParams(url: HttpUrl): MutableMap<String, String> =
        url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }.toMutableMap()

    /**
     * Returns the params as they are: no sign field is added.
     */
    fun sign(context: Context, params: MutableMap<String, String>): Map<String, String> = params

    /**
     * Adds the params the url lacks to its query; the builder keeps its method and body.
     */
    fun buildRequest(url: HttpUrl, builder: Request.Builder, params: Map<String, String>): Request {
        val urlBuilder = url.newBuilder()
        // Names already in the URL are skipped, so the URL's own values win; for example, ?a=1
        // with {a=2, t=x} adds only t=x.
        params.filterKeys { it !in url.queryParameterNames }.forEach { urlBuilder.addQueryParameter(it.key, it.value) }
        return builder.url(urlBuilder.build()).build()
    }

    /**
     * Parses a form body "a=b&c=d". A repeated "x[]" field (labels[], ids[]) would overwrite
     * itself in the map, so its entries become x[0], x[1], …
     */
    fun toParamMap(body: String): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        body.split('&').filter { it.isNotEmpty() }.forEach {
            // A limit of 2 keeps any '=' inside a value, and a field without '=' gets "".
            val pair = it.split('=', limit = 2)
            var key = URLDecoder.decode(pair[0], "UTF-8")
            if (key.endsWith("[]")) {
                val prefix = key.dropLast(1)
                // Counts the keys already numbered with this prefix, so labels[]=x&labels[]=y
                // gives labels[0]=x and labels[1]=y.
                key = prefix + map.keys.count { k -> k.startsWith(prefix) } + "]"
            }
            map[key] = URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
        }
        return map
    }

    fun bodyToString(body: RequestBody?): String {
        val buffer = Buffer()
        body?.writeTo(buffer)
        // A null body yields "".
        return buffer.readUtf8()
    }
}
