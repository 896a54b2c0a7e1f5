/*
 * Exposes native methods that page scripts in a WebView call, each with a JSON string argument and
 * a callback id, and answers each call by running window.forbes_bridge_callback in the page. Every
 * entry point parses its input with org.json, does native work (dialogs, navigation, sharing,
 * storage, HTTP through CommonService, image upload through RepositoryImpl), and then calls
 * sendCallback, which posts the reply to the WebView. attachWebView must run before any reply can
 * reach the page. Calls share an in-memory session map, the set of event names the page
 * registered, article data set by native code, and pageUrl, which gates request and userInfo.
 * @JavascriptInterface methods run on the WebView's bridge thread, so UI work is posted to the
 * main thread.
 */
package app.web.bridge

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.config.EnvironmentConfig
import app.data.RepositoryImpl
import app.data.network.CommonService
import app.data.network.NetworkUtil
import app.ui.common.dialog.OperateDialog
import app.ui.common.dialog.PermissionDeniedMessage
import app.ui.common.dialog.ShareDialog
import app.util.AuthPageHelper
import app.util.DataReportUtil
import app.util.JsLogger
import app.util.NavigatorHelper
import app.util.PhotoHelper
import app.util.ScreenUtils
import app.util.ShareHelper
import app.util.SpStorage
import app.util.ToastUtils
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.web.WebViewActivity
import com.lanrerio.forbes.util.lifeRecycle
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.util.Collections
import javax.inject.Inject

/**
 * The injected activity hosts dialogs and permission requests, and its runtime type decides which
 * screen-specific calls (fullscreen, refresh header, share content) take effect.
 */
class JavascriptBridge @Inject constructor(
    val activity: FragmentActivity,
    private val api: CommonService,
    private val repositoryImpl: RepositoryImpl
) {

    /**
     * Null until attachWebView; while null, sendCallback and flushPendingJsJobs do nothing, so the
     * page gets no reply.
     */
    private var webView: WebView? = null
    /**
     * Session values live only as long as this bridge object and are never persisted; all keys and
     * values are strings.
     */
    private val jsSessionMap = HashMap<String, String>()
    /**
     * Attached to the activity in init, so it is ready before any chooser dialog can open.
     */
    private val photoHelper = PhotoHelper()
    // Added to on the bridge thread, read and cleared on the main thread
    private val jsMethodList: MutableSet<String> = Collections.synchronizedSet(HashSet())
    /**
     * Empty until setNewsContentArticleData runs; an empty value reaches the page as the literal
     * ''.
     */
    private var newsContentArticleData = ""

    /** The main frame's address, set as each page starts: only a safe domain's page gets the session. */
    @Volatile
    var pageUrl: String? = null

    /**
     * Reads the volatile pageUrl on every call, so the check follows the page that is currently
     * loaded rather than the one that was loaded when the bridge was created.
     */
    private fun isSafePage() = ScreenUtils.checkUrl(ScreenUtils.parseUrl(pageUrl))

    init {
        photoHelper.attach(activity)
    }

    /**
     * Shows a two-option chooser. The first option asks for WRITE_EXTERNAL_STORAGE and then opens
     * the gallery, and the second asks for CAMERA and then opens the camera. PermissionX shows the
     * explain dialog when a rationale is needed and the settings dialog once a permission is
     * permanently denied.
     */
    private fun showImageSelectDialog() {
        val fm = activity.supportFragmentManager
        OperateDialog.Builder()
            .setFirstText("相册")
            .setFirstCallback {
                PermissionX.init(activity)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            PermissionDeniedMessage(
                                activity, deniedList,
                                "为方便您上传图片，请允许${
                                    activity.getString(
                                        R.string.app_name
                                    )
                                }获取您的相册读写权限"
                            )
                        )
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            PermissionDeniedMessage(
                                activity,
                                deniedList,
                                "存储权限已被拒绝，请到设置中手动开启存储权限"
                            )
                        )
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // Runs only when every requested permission is granted; on refusal
                            // nothing is picked, so uploadResources sends no reply.
                            photoHelper.openGallery()
                        }
                    }
            }
            .setSecondText("拍照")
            .setSecondCallback {
                PermissionX.init(activity)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            PermissionDeniedMessage(
                                activity, deniedList,
                                "为能够正常使用拍照，请允许${
                                    activity.getString(
                                        R.string.app_name
                                    )
                                }使用您的相机权限"
                            )
                        )
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            PermissionDeniedMessage(
                                activity,
                                deniedList,
                                "相机权限已被拒绝，请到设置中手动开启相机权限"
                            )
                        )
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // Same rule as the gallery: without the camera grant no photo is taken
                            // and no reply follows.
                            photoHelper.openCamera(activity)
                        }
                    }
            }
            .show(fm)
    }

    /**
     * Builds the error envelope the page expects. With the defaults, buildResponse(error = "x")
     * gives {"headers":{},"body":{},"code":0,"error":"x"}, so code 0 marks a local failure and not
     * an HTTP status.
     */
    private fun buildResponse(
        headers: JSONObject = JSONObject(),
        body: JSONObject = JSONObject(),
        code: Int = 0,
        error: String = ""
    ): String {
        val json = JSONObject()
        json.put("headers", headers)
        json.put("body", body)
        json.put("code", code)
        json.put("error", error)
        return json.toString()
    }

    /**
     * Collects the repository's upload flow on the main dispatcher. onStart shows the loading
     * dialog. onCompletion sits upstream of catch, so it hides the dialog on success and on
     * failure alike. catch replies {"error": message}, and each emitted string is sent unchanged.
     */
    private fun uploadImage(
        imgFile: File,
        acl: String,
        uploadType: String,
        resourcesType: Int,
        callbackId: String
    ) {
        val job = CoroutineScope(Dispatchers.Main).launch {
            repositoryImpl.uploadImage(imgFile, acl, uploadType, resourcesType)
                .onStart {
                    AuthPageHelper.showLoading(activity, "上传中...")
                }
                .onCompletion {
                    AuthPageHelper.dismissLoading()
                }
                .catch { e ->
                    val json = JSONObject()
                    json.put("error", NetworkUtil.parseError(e).message)
                    sendCallback(json.toString(), callbackId)
                }
                .collect {
                    // The emitted value is inserted into the script as it stands, so it must
                    // already be JSON text or a JavaScript literal.
                    sendCallback(it, callbackId)
                }
        }
        // Hands the job to lifeRecycle with the activity's lifecycle.
        job.lifeRecycle(activity.lifecycle)
    }

    /**
     * Empty data returns at once with no reply. The JSON is parsed inside the posted block, on the
     * WebView's thread. The dialog cannot be cancelled, so the page's callback fires only when the
     * button is pressed.
     */
    @JavascriptInterface
    fun alert(data: String, callbackId: String) {
        if (data.isEmpty()) return
        webView?.post {
            val json = JSONObject(data)
            val message = json.getString("data")
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("我知道了") { _, _ ->
                    sendCallback(null, callbackId)
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Replies "true" whatever LocalStorage.clear does; the data argument is ignored.
     */
    @JavascriptInterface
    fun clearLocalStorageItems(
        @Suppress("UNUSED_PARAMETER") data: String, callbackId: String
    ) {
        LocalStorage.clear()
        sendCallback("true", callbackId)
    }

    /**
     * Replies "true" after the in-memory session map is emptied.
     */
    @JavascriptInterface
    fun clearSessionStorageItems(
        @Suppress("UNUSED_PARAMETER") data: String, callbackId: String
    ) {
        jsSessionMap.clear()
        sendCallback("true", callbackId)
    }

    /**
     * finish is requested first; the reply is then posted to the WebView to run on a later turn of
     * the main loop.
     */
    @JavascriptInterface
    fun closePage(
        @Suppress("UNUSED_PARAMETER") data: String, callbackId: String
    ) {
        activity.runOnUiThread {
            activity.finish()
            sendCallback(null, callbackId)
        }
    }

    /**
     * A missing "data" key makes getString throw on the bridge thread, and no reply is sent.
     */
    @JavascriptInterface
    fun copyText(data: String, callbackId: String) {
        val json = JSONObject(data)
        val content = json.getString("data")
        ScreenUtils.copyToClipboard(activity, content)
        sendCallback(null, callbackId)
    }

    /**
     * optString yields "" for absent fields, so every report field reaches DataReportUtil as a
     * string, never null.
     */
    @JavascriptInterface
    fun dataReport(data: String, callbackId: String) {
        val json = JSONObject(data)
        val act = json.optString("act") ?: ""
        val actGrp = json.optString("actGrp") ?: ""
        val uniqueId = json.optString("uniqueId") ?: ""
        val ext1 = json.optString("ext1") ?: ""
        val ext2 = json.optString("ext2") ?: ""
        DataReportUtil.addDataReport(act, actGrp, uniqueId, ext1, ext2)
        sendCallback(null, callbackId)
    }

    /**
     * A missing or empty "keys" array clears everything, so {"keys":[]} and {} both wipe
     * LocalStorage, while {"keys":["a","b"]} removes only those two. Malformed JSON replies
     * "false".
     */
    @JavascriptInterface
    fun delLocalStorageItems(data: String, callbackId: String) {
        try {
            val json = JSONObject(data)
            val keys = json.optJSONArray("keys") ?: JSONArray()
            if (keys.length() == 0) {
                LocalStorage.clear()
            } else {
                for (i in 0 until keys.length()) {
                    val key = keys.getString(i)
                    LocalStorage.remove(key)
                }
            }
            sendCallback("true", callbackId)
        } catch (e: JSONException) {
            e.printStackTrace()
            sendCallback("false", callbackId)
        }
    }

    /**
     * Same rules as delLocalStorageItems, applied to the in-memory session map.
     */
    @JavascriptInterface
    fun delSessionStorageItems(data: String, callbackId: String) {
        try {
            val json = JSONObject(data)
            val keys = json.optJSONArray("keys") ?: JSONArray()
            if (keys.length() == 0) {
                jsSessionMap.clear()
            } else {
                for (i in 0 until keys.length()) {
                    val key = keys.getString(i)
                    jsSessionMap.remove(key)
                }
            }
            sendCallback("true", callbackId)
        } catch (e: JSONException) {
            e.printStackTrace()
            sendCallback("false", callbackId)
        }
    }

    /**
     * A stateBarColor of exactly 1 passes true and any other value passes false. Pages that are
     * not in WebViewActivity still get a reply, but nothing changes.
     */
    @JavascriptInterface
    fun enableFullscreen(data: String, callbackId: String) {
        val json = JSONObject(data)
        val isEnabled = json.optBoolean("isEnabled")
        val stateBarColor = json.optInt("stateBarColor")
        if (activity is WebViewActivity) {
            if (isEnabled) {
                activity.fullscreenOn(stateBarColor == 1)
            } else {
                activity.fullscreenOff(stateBarColor == 1)
            }
        }
        sendCallback(null, callbackId)
    }

    /**
     * Replies "1" when the activity can toggle its refresh header and "0" otherwise, so the page
     * learns whether the call had an effect.
     */
    @JavascriptInterface
    fun enableRefreshHeader(data: String, callbackId: String) {
        val json = JSONObject(data)
        val isEnabled = json.optBoolean("isEnabled")
        if (activity is WebViewActivity) {
            activity.runOnUiThread {
                activity.setRefreshEnabled(isEnabled)
            }
            sendCallback("1", callbackId)
        } else {
            sendCallback("0", callbackId)
        }
    }

    /**
     * Builds "javascript:window.forbes_bridge_callback(data,id)". Null or empty data becomes the
     * literal ''. Any other data is inserted as script text unchanged: "true" arrives as a boolean
     * and "{}" as an object. For example, data "true" with callbackId "7" runs
     * forbes_bridge_callback(true,7). Script errors in building the call are printed, not
     * rethrown.
     */
    fun sendCallback(data: String?, callbackId: String) {
        webView?.post {
            try {
                val jsCallbackId = jsCallbackArgument(callbackId)
                val javascript =
                    "javascript:window.forbes_bridge_callback(${if (data.isNullOrEmpty()) "''" else data},$jsCallbackId)"
                JsLogger.log("js", javascript)
                webView?.evaluateJavascript(javascript, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Leaves the id unquoted when it is a number such as "12" or "-3.5", or a dotted identifier
     * such as "page.onDone", so the page receives a number or the value that expression names. Any
     * id in jsMethodList, or any other text such as "a b", is quoted by JSONObject.quote and
     * arrives as a string.
     */
    private fun jsCallbackArgument(callbackId: String): String {
        if (!containsJsMethod(callbackId) &&
            (callbackId.matches(Regex("-?\\d+(\\.\\d+)?")) ||
                callbackId.matches(Regex("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")))
        ) {
            return callbackId
        }
        return JSONObject.quote(callbackId)
    }

    /**
     * Always replies the fixed value 3, which reaches the page as a number.
     */
    @JavascriptInterface
    fun getAppVersion(@Suppress("UNUSED_PARAMETER") data: String, callbackId: String) {
        sendCallback("3", callbackId)
    }

    /**
     * A missing or empty "keys" array returns every stored entry, and {} when the store is empty
     * or keys() gives null. Otherwise only keys with a non-null value are included: with only "a"
     * stored, {"keys":["a","z"]} replies {"a":...}. Malformed JSON replies {}.
     */
    @JavascriptInterface
    fun getLocalStorageItems(data: String, callbackId: String) {
        try {
            val json = JSONObject(data)
            val keys = json.optJSONArray("keys") ?: JSONArray()
            if (keys.length() == 0) {
                val local = LocalStorage.keys()
                if (local == null || local.isEmpty()) {
                    sendCallback("{}", callbackId)
                } else {
                    val map = JSONObject()
                    for (item in local) {
                        map.put(item, LocalStorage.get(item))
                    }
                    sendCallback(map.toString(), callbackId)
                }
            } else {
                val map = HashMap<String, String>()
                for (i in 0 until keys.length()) {
                    val key = keys.getString(i)
                    val value = LocalStorage.get(key)
                    if (value != null) {
                        map[key] = value
                    }
                }
                sendCallback(JSONObject(map).toString(), callbackId)
                map.clear()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            sendCallback("{}", callbackId)
        }
    }

    /**
     * Sends the stored article text as script text, so setNewsContentArticleData must be given
     * JSON or a literal.
     */
    @JavascriptInterface
    fun getNewsContentArticleData(
        @Suppress("UNUSED_PARAMETER") data: String, callbackId: String
    ) {
        sendCallback(newsContentArticleData, callbackId)
    }

    /**
     * A missing or empty "keys" array returns a snapshot of the whole session map. Requested keys
     * that are absent are left out rather than sent as null.
     */
    @JavascriptInterface
    fun getSessionStorageItems(data: String, callbackId: String) {
        try {
            val json = JSONObject(data)
            val keys = json.optJSONArray("keys") ?: JSONArray()
            if (keys.length() == 0) {
                sendCallback(JSONObject(jsSessionMap.toMap()).toString(), callbackId)
            } else {
                val map = HashMap<String, String>()
                for (i in 0 until keys.length()) {
                    val key = keys.getString(i)
                    if (jsSessionMap.containsKey(key)) {
                        map[key] = jsSessionMap[key]!!
                    }
                }
                sendCallback(JSONObject(map.toMap()).toString(), callbackId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            sendCallback("{}", callbackId)
        }
    }

    /**
     * titleBarHeight comes from a dimension resource in pixels, and stateBarHeight from
     * ScreenUtils, so the page can pad its layout.
     */
    @JavascriptInterface
    fun getWindowInfo(
        @Suppress("UNUSED_PARAMETER") data: String, callbackId: String
    ) {
        val json = JSONObject()
        json.put(
            "titleBarHeight",
            activity.resources.getDimensionPixelSize(R.dimen.title_height)
        )
        json.put("stateBarHeight", ScreenUtils.statusBarHeight(activity))
        sendCallback(json.toString(), callbackId)
    }

    /**
     * After clearing, former event names are quoted or left bare by the id pattern alone in
     * jsCallbackArgument.
     */
    fun clearJsMethod() {
        jsMethodList.clear()
    }

    /**
     * Consulted by jsCallbackArgument, so registered event names always reach the page as quoted
     * strings.
     */
    fun containsJsMethod(method: String): Boolean {
        return jsMethodList.contains(method)
    }

    /**
     * Replacing the WebView sends all later replies and flushes to the new one.
     */
    fun attachWebView(webView: WebView) {
        this.webView = webView
    }

    /**
     * A missing "name" is passed as "" and a missing "params" as an empty object; the reply does
     * not wait for navigation.
     */
    @JavascriptInterface
    fun openActivity(data: String, callbackId: String) {
        val json = JSONObject(data)
        val name = json.optString("name")
        val params = json.optJSONObject("params") ?: JSONObject()
        NavigatorHelper.open(activity, name, params)
        sendCallback(null, callbackId)
    }

    /**
     * type 1 opens the URL in an in-app WebViewActivity. Any other type sends an ACTION_VIEW
     * intent. When no app handles it, the error is printed and the page is still answered. A
     * missing "url" or "type" throws before any reply.
     */
    @JavascriptInterface
    fun openUrl(data: String, callbackId: String) {
        val json = JSONObject(data)
        val url = json.getString("url")
        val type = json.getInt("type")

        if (type == 1) {
            WebViewActivity.start(activity, url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        sendCallback(null, callbackId)
    }

    /**
     * Duplicates collapse in the set. The only effect is on how jsCallbackArgument quotes a
     * callback id equal to the event name.
     */
    @JavascriptInterface
    fun registerEventListener(data: String, callbackId: String) {
        val json = JSONObject(data)
        val event = json.getString("event")
        jsMethodList.add(event)
        sendCallback(null, callbackId)
    }

    /**
     * Checks the input, then limits the target host, copies headers and body fields, and
     * dispatches by method. Every rejection replies with the buildResponse envelope. The method
     * must be exactly "get", "post", "put" or "delete" in lower case.
     */
    @JavascriptInterface
    fun request(data: String, callbackId: String) {
        if (data.isEmpty()) {
            sendCallback(buildResponse(
                error = "请求参数为空"
            ), callbackId)
            return
        }
        val json = JSONObject(data)
        val url = json.optString("url")
        val method = json.optString("method")
        val reqData = json.optJSONObject("data")
        val header = json.optJSONObject("headers")

        if (url.isNullOrEmpty()) {
            sendCallback(buildResponse(
                error = "请求url为空"
            ), callbackId)
            return
        }
        if (method.isNullOrEmpty()) {
            sendCallback(buildResponse(
                error = "请求method为空,请输入 get or post or put or delete 请求"
            ), callbackId)
            return
        }
        // The app's own API or a safe domain, resolved as Retrofit resolves it, and only for a safe page
        val apiUrl = EnvironmentConfig.appDomain.toHttpUrl()
        // A relative path such as /v1/list resolves to the app domain's host and passes the host
        // check. A full URL keeps its own host, which must pass ScreenUtils.checkUrl. Text that
        // cannot be resolved gives null and is rejected.
        val target = apiUrl.resolve(url)
        if (!isSafePage() || target == null ||
            (target.host != apiUrl.host && !ScreenUtils.checkUrl(target.host))
        ) {
            sendCallback(buildResponse(
                error = "请求url不在安全域名内"
            ), callbackId)
            return
        }
        // Header values keep their JSON types (string, number, boolean, nested object) as they go
        // to CommonService.
        val headerMap = HashMap<String, Any>()
        if (header != null) {
            val iterator = header.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                headerMap[key] = header.get(key)
            }
        }
        // Array values get "[]" appended to their key: {"ids":[1,2]} becomes the entry "ids[]"
        // holding the JSONArray, and CommonService decides how that entry is encoded.
        val map = HashMap<String, Any>()
        if (reqData != null) {
            val iterator = reqData.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = reqData.get(key)
                if (value is JSONArray) {
                    map["${key}[]"] = value
                } else {
                    map[key] = value
                }
            }
        }
        // onResponse runs for every HTTP status, so code carries the real status, and non-2xx
        // bodies come from errorBody.
        val callback = object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                val header = JSONObject()
                // Repeated headers are joined with commas: two Set-Cookie values "a=1" and "b=2"
                // become "a=1,b=2".
                val headers = response.headers().toMultimap()
                for (item in headers) {
                    if (item.value.isEmpty()) {
                        header.put(item.key, "")
                    } else if (item.value.size == 1) {
                        header.put(item.key, item.value[0])
                    } else {
                        header.put(item.key, item.value.joinToString(","))
                    }
                }
                val json = JSONObject()
                json.put("headers", header)
                val body = if (response.isSuccessful) response.body() else response.errorBody()
                if (body == null) {
                    json.put("body", JSONObject())
                } else {
                    // Text that is no JSON object (an array, an error page, nothing) goes as it is
                    val text = body.string()
                    // A JSON object body is nested as an object; anything else arrives as a
                    // string, so the page must check the type of body.
                    json.put("body", try { JSONObject(text) } catch (e: JSONException) { text })
                }
                json.put("code", response.code())
                sendCallback(json.toString(), callbackId)
            }

            // For an HttpException, headers are sent as JSON text rather than a nested object, and
            // the reply has no "error" key. Every other failure uses the envelope, with the
            // throwable's message as the error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (t is HttpException) {
                    val json = JSONObject()
                    val response = t.response()
                    var responseMessage = ""
                    if (response != null) {
                        json.put("headers", JSONObject(response.headers().toMultimap()).toString())
                        responseMessage = response.errorBody()?.string() ?: ""
                        json.put("body", responseMessage)
                    }
                    json.put("code", t.code())
                    sendCallback(json.toString(), callbackId)
                } else {
                    sendCallback(buildResponse(
                        error = t.message ?: ""
                    ), callbackId)
                }
            }
        }
        // TextUtils.equals is case-sensitive, so "GET" falls through to the method-error reply.
        if (TextUtils.equals("get", method)) {
            api.get(url, map, headerMap).enqueue(callback)
        } else if (TextUtils.equals("post", method)) {
            api.post(url, map, headerMap).enqueue(callback)
        } else if (TextUtils.equals("put", method)) {
            api.put(url, map, headerMap).enqueue(callback)
        } else if (TextUtils.equals("delete", method)) {
            api.delete(url, map, headerMap).enqueue(callback)
        } else {
            sendCallback(
                buildResponse(error = "请求方式错误,请输入 get or post or put or delete 请求"),
                callbackId
            )
        }
    }

    /**
     * Runs the functions the page queued in window.forbes_bridge_jobs, passing each
     * window.forbes_bridge. The array is swapped for an empty one before the loop, so a job that
     * queues another job leaves it for the next flush. A missing array counts as empty.
     */
    fun flushPendingJsJobs() {
        webView?.evaluateJavascript(
            "javascript:var jobs = window.forbes_bridge_jobs || [];\n" +
                "window.forbes_bridge_jobs = [];\n" +
                "jobs.forEach(function (job) {\n" +
                "    job(window.forbes_bridge);\n" +
                "});",
            null
        )
    }

    /**
     * Only NewsDetailActivity stores the content; a missing "content" is passed as "".
     */
    @JavascriptInterface
    fun saveShareNewsContent(data: String, callbackId: String) {
        val json = JSONObject(data)
        val content = json.optString("content")
        if (activity is NewsDetailActivity) {
            activity.setShareContent(content)
        }
        sendCallback(null, callbackId)
    }

    /**
     * Stores each top-level key with its value as text via getString. When parsing fails partway,
     * keys written earlier stay stored and the reply is "false".
     */
    @JavascriptInterface
    fun setLocalStorageItems(data: String, callbackId: String) {
        try {
            val json = JSONObject(data)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                LocalStorage.put(key, json.getString(key))
            }
            sendCallback("true", callbackId)
        } catch (e: JSONException) {
            e.printStackTrace()
            sendCallback("false", callbackId)
        }
    }

    /**
     * Same rules as setLocalStorageItems, writing into the session map, which setting the same key
     * again overwrites.
     */
    @JavascriptInterface
    fun setSessionStorageItems(data: String, callbackId: String) {
        try {
            val json = JSONObject(data)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                jsSessionMap[key] = json.getString(key)
            }
            sendCallback("true", callbackId)
        } catch (e: JSONException) {
            e.printStackTrace()
            sendCallback("false", callbackId)
        }
    }

    /**
     * platform 0, also the default when it is missing, opens ShareDialog, and isVideo switches the
     * share type to 3. Platforms 1, 2 and 3 go straight to ShareHelper with the WEIXIN,
     * WEIXIN_CIRCLE and SINA targets. Any other value uses the system share sheet. The reply is
     * sent at once, not when sharing ends.
     */
    @JavascriptInterface
    fun share(data: String, callbackId: String) {
        val json = JSONObject(data)
        val type = json.optInt("type")
        val channel = json.optInt("platform")
        val title = json.optString("title")
        val content = json.optString("content")
        val imgUrl = json.optString("imgUrl")
        val url = json.optString("url")
        val isVideo = json.optBoolean("isVideo")
        when (channel) {
            0 -> {
                val shareType = if (isVideo) 3 else type
                ShareDialog.newInstance(shareType, title, content, imgUrl, url)
                    .show(activity.supportFragmentManager, "ShareDialog")
            }
            1 -> {
                ShareHelper.share(
                    activity, type, SHARE_MEDIA.WEIXIN, title, content, imgUrl, url
                )
            }
            2 -> {
                ShareHelper.share(
                    activity, type, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, imgUrl, url
                )
            }
            3 -> {
                ShareHelper.share(
                    activity, type, SHARE_MEDIA.SINA, title, content, imgUrl, url
                )
            }
            else -> {
                ShareHelper.shareSystem(
                    activity, type, title, content, imgUrl, url
                )
            }
        }
        sendCallback(null, callbackId)
    }

    /**
     * Called by native code; the value is later inserted raw into script, so it must be JSON text
     * or a literal.
     */
    fun setNewsContentArticleData(articleData: String) {
        this.newsContentArticleData = articleData
    }

    @JavascriptInterface
    fun setWebViewHeight(data: String, callbackId: String) {

    }

    /**
     * A missing "data" key throws before the toast or any reply.
     */
    @JavascriptInterface
    fun toast(data: String, callbackId: String) {
        val json = JSONObject(data)
        val message = json.getString("data")
        ToastUtils.show(message)
        sendCallback(null, callbackId)
    }

    /**
     * Opens the chooser and registers the pickImage callback. A picked file goes to uploadImage,
     * whose result becomes the reply. A null result, such as a cancelled pick, sends no reply at
     * all.
     */
    @JavascriptInterface
    fun uploadResources(data: String, callbackId: String) {
        val json = JSONObject(data)
        val acl = json.optString("acl")
        val uploadType = json.optString("uploadType")
        val resourcesType = json.optInt("resourcesType")
        showImageSelectDialog()
        photoHelper.pickImage {
            if (it != null) {
                uploadImage(it, acl, uploadType, resourcesType, callbackId)
            }
        }
    }

    /**
     * When the page fails isSafePage, and when no user is saved, the page receives ''. Otherwise
     * it receives {"code":0,"success":true,"data":saved}, and saved text that is not a JSON object
     * throws before any reply.
     */
    @JavascriptInterface
    fun userInfo(data: String, callbackId: String) {
        if (!isSafePage()) {
            sendCallback("", callbackId)
            return
        }
        val savedUser = SpStorage.getString("user_data")
        if (savedUser.isEmpty()) {
            sendCallback(savedUser, callbackId)
        } else {
            val json = JSONObject()
            json.put("code", 0)
            json.put("success", true)
            json.put("data", JSONObject(savedUser))
            sendCallback(json.toString(), callbackId)
        }
    }
}
