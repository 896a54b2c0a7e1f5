/*
 * Robolectric tests for the web page screen and its forbes_bridge JavaScript bridge. The page is
 * reached as a user does, from the login screen's agreement link, after the app config has been
 * parsed. The config's safe domains decide whether the bridge is attached and which requests it
 * will carry. The call helper imitates the page's script: it invokes a bridge method by reflection
 * with a JSON string and a callback id. It then reads the answer out of the last script the screen
 * evaluated. The last tests call the repository directly through Hilt to check token and upload
 * handling.
 */
package com.lanrerio.forbes.ui.web

import android.content.Intent
import android.webkit.WebView
import app.config.RiverGodHelper
import app.di.RepositoryEntryPoint
import app.web.bridge.JavascriptBridge
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.ui.login.LoginActivity
import com.lanrerio.forbes.waitUntil
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set by openAgreement; call and startPage use it, so openAgreement must run first.
     */
    private lateinit var web: WebView
    /**
     * Grows by one on each call, so each answer can be told apart by the id it ends with.
     */
    private var callbackId = 0

    /** Opens the user agreement from the login screen's link, as a user does. */
    private fun openAgreement(): WebViewActivity {
        // The config's safe domains (kept in storage, which each test starts without)
        RiverGodHelper.parseAppConfig()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.userAgreementTv.performClick()
        // The link's Intent is read from the application's shadow.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        web = page.binding.webView
        // Robolectric's WebView loads nothing, so the client is told of the page start by hand.
        // The bridge judges the page's host from that.
        startPage(shadowOf(web).lastLoadedUrl)
        return page
    }

    /** The WebView tells its client of each main-frame page that starts loading. */
    private fun startPage(url: String) = shadowOf(web).webViewClient.onPageStarted(web, url, null)

    /** Calls the bridge as the page's script does; returns what it hands to forbes_bridge_callback. */
    private fun call(method: String, data: String = "{}"): String {
        // The bridge is taken from the WebView's shadow under the name the page's script uses.
        val bridge = shadowOf(web).getJavascriptInterface("forbes_bridge") as JavascriptBridge
        val id = ++callbackId
        // Every bridge method takes the data JSON and a callback id as two strings, so any of them
        // can be called by name.
        JavascriptBridge::class.java.getMethod(method, String::class.java, String::class.java)
            .invoke(bridge, data, id.toString())
        // The answer comes back asynchronously, so the wait ends only when the evaluated script
        // ends with this call's id. For example, the third call waits for a script ending in ,3).
        waitUntil { shadowOf(web).lastEvaluatedJavascript?.endsWith(",$id)") == true }
        // Stripping the prefix and the ,id) suffix leaves the raw answer: true, a JSON object, or
        // '' for none.
        return shadowOf(web).lastEvaluatedJavascript
            .removePrefix("javascript:window.forbes_bridge_callback(").removeSuffix(",$id)")
    }

    @Test
    fun storage() {
        openAgreement()
        // The agreement link resolves against the server's base.
        assertEquals(server.server.base + "pages/protocol", shadowOf(web).lastLoadedUrl)
        assertEquals("true", call("setLocalStorageItems", """{"a":"1","b":"2"}"""))
        assertEquals("""{"a":"1"}""", call("getLocalStorageItems", """{"keys":["a"]}"""))
        assertEquals("true", call("delLocalStorageItems", """{"keys":["a"]}"""))
        // An empty keys array returns every item, and only b is left once a has been deleted.
        assertEquals("""{"b":"2"}""", call("getLocalStorageItems", """{"keys":[]}"""))
        assertEquals("true", call("setSessionStorageItems", """{"s":"x","t":"y"}"""))
        assertEquals("true", call("delSessionStorageItems", """{"keys":["t"]}"""))
        assertEquals("""{"s":"x"}""", call("getSessionStorageItems", """{"keys":[]}"""))
        // A new page keeps the local storage, not the session storage
        openAgreement()
        assertEquals("""{"b":"2"}""", call("getLocalStorageItems", """{"keys":[]}"""))
        // The new page starts with empty session storage.
        assertEquals("{}", call("getSessionStorageItems", """{"keys":[]}"""))
        assertEquals("true", call("clearLocalStorageItems"))
        assertEquals("{}", call("getLocalStorageItems", """{"keys":[]}"""))
        assertEquals("true", call("clearSessionStorageItems"))
        // Without keys: all items, and deleting all
        call("setLocalStorageItems", """{"c":"3"}""")
        call("setSessionStorageItems", """{"u":"v"}""")
        // With no data, call passes {}, which also means all items.
        assertEquals("""{"c":"3"}""", call("getLocalStorageItems"))
        assertEquals("""{"u":"v"}""", call("getSessionStorageItems"))
        assertEquals("true", call("delLocalStorageItems"))
        assertEquals("{}", call("getLocalStorageItems"))
    }

    @Test
    fun requestAndUserInfo() {
        server.login()
        openAgreement()
        // A relative url is sent to the app's own server with the user's session. The answer wraps
        // the HTTP code and the parsed body.
        val reply = JSONObject(call("request", """{"url":"api/v1/user/info","method":"get"}"""))
        assertEquals(200, reply.getInt("code"))
        assertEquals("张三", reply.getJSONObject("body").getJSONObject("data").getString("name"))
        // userInfo answers with the logged-in user's data.
        val user = JSONObject(call("userInfo"))
        assertEquals(1, user.getJSONObject("data").getInt("user_id"))
        // patch is not an accepted method, so the bridge answers with an error instead of sending.
        val refused = JSONObject(call("request", """{"url":"api/v1/user/info","method":"patch"}"""))
        assertTrue(refused.getString("error").startsWith("请求方式错误"))
        // A page that is no JSON object comes back as text
        val page = JSONObject(call("request", """{"url":"pages/protocol","method":"get"}"""))
        assertTrue(page.getString("body").startsWith("<!DOCTYPE html>"))
    }

    @Test
    fun sessionStaysWithSafeDomains() {
        server.login()
        openAgreement()
        // The same server reached through the host localhost, which is outside the safe domains.
        val other = "http://localhost:${server.server.port()}/"
        // A full url on another host is refused even from a trusted page.
        val foreign = JSONObject(call("request", """{"url":"${other}api/v1/user/info","method":"get"}"""))
        assertEquals("请求url不在安全域名内", foreign.getString("error"))
        // The page moves on to a host outside the safe domains
        startPage(other + "pages/protocol")
        // After the move, the bridge gives no user data and refuses even the relative request that
        // worked before.
        assertEquals("''", call("userInfo"))
        val refused = JSONObject(call("request", """{"url":"api/v1/user/info","method":"get"}"""))
        assertEquals("请求url不在安全域名内", refused.getString("error"))
    }

    @Test
    fun otherHostGetsNoToken() {
        server.login()
        // the app's domain only in the query
        val url = "http://localhost:${server.server.port()}/api/v1/user/info?from=${server.server.base}"
        // The token goes only to the app's own host, not to a url that merely mentions it, so the
        // server answers 401.
        assertEquals(401, repository().commonService().get(url, HashMap(), HashMap()).execute().code())
    }

    /**
     * Hilt's entry point gives the repository from the application's component.
     */
    private fun repository() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(),
        RepositoryEntryPoint::class.java).repositoryImpl()

    @Test
    fun failedUploadThrows() {
        val repository = repository()
        // logged out: the server answers 401
        val upload = repository.uploadImage(File.createTempFile("photo", ".png"), "private", "avatar", 1)
        // first() collects the flow, and the failure surfaces as the HttpException it throws. Any
        // other error, or none, leaves code() null and fails the assert.
        val error = runCatching { runBlocking { upload.first() } }.exceptionOrNull()
        assertEquals(401, (error as? HttpException)?.code())
    }

    @Test
    fun toastVersionAndClose() {
        val page = openAgreement()
        call("toast", """{"data":"你好"}""")
        assertEquals("你好", ShadowToast.getTextOfLatestToast())
        assertEquals("3", call("getAppVersion"))
        // A scheme that no app opens
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // openUrl answers '' when the url cannot be opened.
        assertEquals("''", call("openUrl", """{"url":"nosuch://page","type":2}"""))
        call("closePage")
        // closePage finishes the screen.
        assertTrue(page.isFinishing)
    }

    @Test
    fun untrustedHostGetsNoBridge() {
        RiverGodHelper.parseAppConfig()
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", "http://localhost:${server.server.port()}/pages/protocol")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // A page outside the safe domains never has the bridge attached.
        assertNull(shadowOf(page.binding.webView).getJavascriptInterface("forbes_bridge"))
    }
}
