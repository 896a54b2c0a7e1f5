/*
 * Turns push data, JS calls and direct calls into one navigate step that picks a page by action
 * type. Push payloads are URL-decoded and parsed into a type, a URL and a parameter string. JS
 * names map to the same types.
 */
package app.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailActivity
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.news.video.VideoDetailActivity
import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity
import com.lanrerio.forbes.ui.web.WebViewActivity
import org.json.JSONObject
import java.net.URLDecoder

/**
 * 按 action_type 跳转: 1 网页 (action_url), 2 资讯详情, 3 视频详情, 4 资源详情, 5 榜单详情;
 * 详情的 id 取自 params 的 "id" (榜单另有 "category_id")
 */
object NavigatorHelper {

    /**
     * 推送数据: URL 编码的 JSON, 含 action_type、action_url、action_params
     */
    fun navigate(data: String, activity: Activity) {
        // A payload that is not valid JSON after decoding throws from here, because only the other
        // overload catches parse errors.
        val json = JSONObject(URLDecoder.decode(data, "utf-8"))
        // action_params is serialized back to text, and a missing object becomes "{}".
        navigate(
            activity,
            json.optInt("action_type"),
            json.optString("action_url"),
            (json.optJSONObject("action_params") ?: JSONObject()).toString()
        )
    }

    fun navigate(context: Context, actionType: Int, actionUrl: String?, params: String) {
        // Parameters that do not parse become an empty object, so every id falls back to 0.
        val json = try {
            JSONObject(params)
        } catch (e: Exception) {
            JSONObject()
        }
        // optInt gives 0 when "id" is absent or not a number.
        val id = json.optInt("id")
        when (actionType) {
            // Type 1 with a null or empty URL does nothing, and so does any type not listed.
            1 -> if (!actionUrl.isNullOrEmpty()) WebViewActivity.start(context, actionUrl)
            2 -> NewsDetailActivity.startAction(context, id)
            3 -> VideoDetailActivity.startAction(context, id, false)
            4 -> ResourceDetailActivity.startAction(context, id)
            5 -> ForbesDetailActivity.startAction(context, json.optInt("category_id"), id)
        }
    }

    /**
     * JS 打开原生页面, name: web (params.url)、news、video、resource、forbes
     */
    fun open(activity: FragmentActivity, name: String, params: JSONObject) {
        // An unknown name gives indexOf -1, so the type becomes 0 and nothing opens; "news" is at
        // index 1, so it becomes type 2.
        val type = listOf("web", "news", "video", "resource", "forbes").indexOf(name) + 1
        navigate(activity, type, params.optString("url"), params.toString())
    }
}
