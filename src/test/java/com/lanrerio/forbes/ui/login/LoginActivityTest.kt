/*
 * Covers each login path against the StubServer: SMS code, the one-tap page, the two social
 * buttons from either page, refusal for a bad phone or an unticked agreement, and refresh of an
 * expired token. Each success is checked three ways: the user is stored in the app, known to the
 * server and announced through LoginUtil.loginLiveData.
 */
package com.lanrerio.forbes.ui.login

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import app.util.SpStorage
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.waitUntil
import com.mob.secverify.OAuthPageActivity
import com.umeng.socialize.UMShareAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = ServerRule()

    private fun <T : Activity> startNext(type: Class<T>): T {
        // The application's shadow records starts from any activity; reading one consumes it, so
        // each call takes the next screen in order.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun assertLoggedInAs(userId: Int) {
        waitUntil { UserInfoUtil.userId() != 0 }
        assertEquals(userId, UserInfoUtil.userId())
        // The token the app stored must map, on the server, to the same user id.
        assertEquals(server.server.tokens[UserInfoUtil.getToken()]!!.userId, userId)
        // The stored user data must contain the server's name for that user, which shows it was
        // written to storage.
        assertTrue(SpStorage.getString("user_data").contains(server.server.users[userId]!!.get("name").asString))
        assertEquals(true, LoginUtil.loginLiveData.value)
    }

    @Test
    fun smsLogin() {
        // The default phone logs in as user 1.
        val activity = server.login()
        assertLoggedInAs(1)
        assertTrue(activity.isFinishing)
        assertEquals(false, ViewModelProvider(activity)[LoginViewModel::class.java].loadingLiveData.value)
    }

    /** Types the phone number and taps 发送验证码; waits for the toast it gives. */
    private fun sendCode(phone: String, toast: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.phoneEt.setText(phone)
        activity.binding.sendCodeTv.performClick()
        // Waits for this exact toast text, so any other toast lets the wait time out after 30 s.
        waitUntil { ShadowToast.getTextOfLatestToast() == toast }
        return activity
    }

    @Test
    fun sentCodeEndsLoading() {
        val activity = sendCode("13800000001", "验证码已发送")
        assertEquals(false, ViewModelProvider(activity)[LoginViewModel::class.java].loadingLiveData.value)
    }

    @Test
    fun badPhoneRefused() {
        sendCode("12345", "手机号格式不正确")
        // Refused before any request: the server never recorded a code.
        assertTrue(server.server.smsCodes.isEmpty())
    }

    @Test
    fun agreementNeeded() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.phoneEt.setText("13800000001")
        activity.binding.codeEt.setText("123456")
        // No code was ever sent; the agreement check refuses at once, as the toast read straight
        // after the click shows.
        activity.binding.loginBtn.performClick()
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast())
        // No token means no login request reached the server.
        assertTrue(server.server.tokens.isEmpty())
    }

    @Test
    fun oneTapLogin() {
        // toLogin from a plain activity opens the one-tap page, OAuthPageActivity.
        LoginUtil.toLogin(Robolectric.buildActivity(Activity::class.java).setup().get())
        val page = startNext(OAuthPageActivity::class.java)
        page.findViewById<CheckBox>(R.id.agreement_cb).isChecked = true
        page.findViewById<View>(R.id.login_btn).performClick()
        assertLoggedInAs(1)
        assertTrue(page.isFinishing)
    }

    @Test
    fun wechatLogin() {
        // UMShareAPI.account picks the account the social login hands back, and with it the server
        // user: 2 here, as asserted below.
        UMShareAPI.account = 2
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.agreementCb.isChecked = true
        activity.binding.wechatIv.performClick()
        // The social login returns through OtherLoginCallbackActivity, which finishes once the
        // user is stored.
        val callback = startNext(OtherLoginCallbackActivity::class.java)
        assertLoggedInAs(2)
        assertTrue(callback.isFinishing)
    }

    @Test
    fun weiboLoginFromOneTapPage() {
        UMShareAPI.account = 3
        LoginUtil.toLogin(Robolectric.buildActivity(Activity::class.java).setup().get())
        val page = startNext(OAuthPageActivity::class.java)
        page.findViewById<CheckBox>(R.id.agreement_cb).isChecked = true
        page.findViewById<View>(R.id.weibo_iv).performClick()
        startNext(OtherLoginCallbackActivity::class.java)
        assertLoggedInAs(3)
        // The one-tap page that started the social login also finishes.
        assertTrue(page.isFinishing)
    }

    @Test
    fun expiredTokenRefreshed() {
        server.login()
        val old = UserInfoUtil.getToken()
        // Invalidates the tokens on the server, so the stored token no longer works.
        server.server.expireTokens()
        // Emptied so the wait below can see the refresh write the data back.
        SpStorage.putString("user_data", "")
        LoginUtil.refreshUserInfo()
        waitUntil { SpStorage.getString("user_data").isNotEmpty() }
        assertNotEquals(old, UserInfoUtil.getToken())
        assertFalse(server.server.tokens.containsKey(old))
    }
}
