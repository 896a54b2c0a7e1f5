/*
 * Covers three parts of SettingActivity: clearing the cache, logging out, and hiding the logout
 * button when nobody is logged in. Sizes are formatted with Formatter for the same context, so the
 * expected text matches the screen's units and locale. The logout check confirms the token is gone
 * both on the device and on the server.
 */
package com.lanrerio.forbes.ui.me

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.me.UserInfoUtil
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.ui.me.setting.SettingActivity
import com.lanrerio.forbes.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val server = ServerRule()

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun clearsCache() {
        val app = RuntimeEnvironment.getApplication()
        // A 4096-byte file in cacheDir gives the size label a known value.
        File(app.cacheDir, "page.cache").writeBytes(ByteArray(4096))
        val activity = open()
        val size = activity.findViewById<TextView>(R.id.clear_cahe_tv)
        assertEquals(Formatter.formatFileSize(app, 4096), size.text.toString())
        // Clearing is checked right after the click, with no wait, so the label, the directory and
        // the toast are all expected already updated.
        activity.findViewById<View>(R.id.clear_cahe_ll).performClick()
        assertEquals(Formatter.formatFileSize(app, 0), size.text.toString())
        assertTrue(app.cacheDir.listFiles()!!.isEmpty())
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logsOut() {
        server.login()
        // The token is taken before logging out so its removal on the server can be checked
        // afterwards.
        val token = UserInfoUtil.getToken()
        val activity = open()
        activity.findViewById<View>(R.id.logout_btn).performClick()
        // Logout first asks for confirmation in a DialogFragment tagged OperateDialog, which shows
        // up asynchronously.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("OperateDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("OperateDialog") as DialogFragment
        // first_btn confirms the logout.
        dialog.requireDialog().findViewById<TextView>(R.id.first_btn).performClick()
        waitUntil { activity.isFinishing }
        assertFalse(UserInfoUtil.hasLogin())
        assertFalse(server.server.tokens.containsKey(token))
    }

    @Test
    fun noLogoutWhenLoggedOut() {
        // With nobody logged in, the logout button is GONE, not just hidden.
        assertEquals(View.GONE, open().findViewById<View>(R.id.logout_btn).visibility)
    }
}
