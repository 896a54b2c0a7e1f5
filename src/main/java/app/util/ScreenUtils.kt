/*
 * Screen size, status bar height, clipboard, URL host checks against a stored domain list, and one
 * shared debounce for fast clicks.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import org.json.JSONArray
import java.net.URI

object ScreenUtils {
    /**
     * One timestamp shared by every caller, so a tap on any view counts against the next tap on
     * any other.
     */
    private var lastClickTime = 0L

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun screenWidth(context: Context): Int = getScreenWidth(context)

    fun getStatusBarHeight(context: Context): Int {
        // Reads the platform's status_bar_height dimension; when the id is not found the result is
        // 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    fun copyToClipboard(context: Context, text: CharSequence?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * URL 的 host, 无法解析时为 null
     */
    fun parseUrl(url: String?): String? = try {
        // A null or malformed URL throws and gives null, and a URL with no host also gives null.
        URI(url).host
    } catch (e: Exception) {
        null
    }

    /**
     * host 是否属于安全域名 (SpStorage "safe_domain", JSON 数组): 相同或为其子域名
     */
    fun checkUrl(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        val domains = try {
            // A missing or non-array "safe_domain" value makes every host fail the check.
            JSONArray(SpStorage.getString("safe_domain"))
        } catch (e: Exception) {
            return false
        }
        val h = host.lowercase()
        for (i in 0 until domains.length()) {
            // Trimming dots makes ".example.com" the same entry as "example.com", and an empty
            // entry is skipped.
            val d = domains.optString(i).lowercase().trim('.')
            // The leading dot means "a.example.com" matches "example.com" but "badexample.com"
            // does not.
            if (d.isNotEmpty() && (h == d || h.endsWith(".$d"))) return true
        }
        return false
    }

    /**
     * 500ms 内的重复点击
     */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        // The very first call is never fast, because lastClickTime starts at 0.
        val fast = now - lastClickTime < 500
        // The time updates even on a fast click, so each rapid tap moves the 500ms window forward.
        lastClickTime = now
        return fast
    }
}
