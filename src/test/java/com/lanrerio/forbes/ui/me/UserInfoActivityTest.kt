/*
 * Drives the user-info screen under Robolectric against the server from ServerRule, and checks
 * that each edit reaches the server's user record and shows up again on the screen. Every test
 * starts with open, which logs in, sets up the activity and waits for the seeded nickname, so the
 * profile request has landed before any tap. Text fields are edited through edit, which follows
 * the intent the tapped row starts into its edit page. Sex, birthday, avatar and binding each use
 * their own dialog or activity-result path. Assertions read user 1 from the server's map through
 * user.
 */
package com.lanrerio.forbes.ui.me

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.ui.me.userinfo.EditIntroActivity
import com.lanrerio.forbes.ui.me.userinfo.EditNickNameActivity
import com.lanrerio.forbes.ui.me.userinfo.UserInfoActivity
import com.lanrerio.forbes.waitUntil
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set by open. text and edit read the current activity from it, so they may only run after
     * open.
     */
    private lateinit var controller: ActivityController<UserInfoActivity>

    private fun open(): UserInfoActivity {
        server.login()
        // setup runs create, start and resume, so the screen asks for the profile right away.
        controller = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        // Once the seeded nickname is visible, later waits for changed text cannot be satisfied by
        // the initial load.
        waitUntil { text(R.id.nick_name_tv) == "张三" }
        return controller.get()
    }

    private fun text(id: Int) = controller.get().findViewById<TextView>(id).text.toString()

    /**
     * User 1 is the account login signs in. The !! fails the test at once if that record is
     * absent.
     */
    private fun user() = server.server.users[1]!!

    /** Taps the row, types into the edit page it opens and saves; returns that page. */
    private fun <T : Activity> edit(row: Int, page: Class<T>, value: String): T {
        // nextStartedActivity pops the intent that the click queued on the shadow, so that same
        // intent can build the page.
        controller.get().findViewById<TextView>(row).performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        // Guards against a row that opens another page before its intent is reused.
        assertEquals(page.name, intent.component!!.className)
        // Building from the row's own intent gives the page whatever extras the row put there, as
        // on a device.
        return Robolectric.buildActivity(page, intent).setup().get().apply {
            findViewById<EditText>(R.id.content_edt).setText(value)
            findViewById<Button>(R.id.save_btn).performClick()
        }
    }

    @Test
    fun editsNickName() {
        open()
        val page = edit(R.id.nick_name_tv, EditNickNameActivity::class.java, "王五")
        // The page finishes only after a successful save, so this wait also orders the server
        // check below.
        waitUntil { page.isFinishing }
        assertEquals("王五", user()["name"].asString)
        // Pausing and resuming makes the screen reload the profile, which is how the new name
        // reaches the row.
        controller.pause().resume()
        waitUntil { text(R.id.nick_name_tv) == "王五" }
    }

    @Test
    fun emptyNickNameRefused() {
        open()
        // A single space still counts as empty, so the input is trimmed before it is checked.
        val page = edit(R.id.nick_name_tv, EditNickNameActivity::class.java, " ")
        waitUntil { ShadowToast.getTextOfLatestToast() == "昵称不能为空" }
        // After the refusal the page stays open and the server keeps the old name.
        assertFalse(page.isFinishing)
        assertEquals("张三", user()["name"].asString)
    }

    // The intro page saves through updateIntroduction, the view model's brief_introduction request.
    @Test
    fun editsIntro() {
        open()
        val page = edit(R.id.intro_tv, EditIntroActivity::class.java, "财经记者")
        waitUntil { page.isFinishing }
        assertEquals("财经记者", user()["brief_introduction"].asString)
    }

    @Test
    fun setsSex() {
        val activity = open()
        activity.findViewById<TextView>(R.id.sex_tv).performClick()
        // The dialog is added through the fragment manager and appears a frame later, so the
        // lookup waits for it.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("OperateDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("OperateDialog") as DialogFragment
        // The second choice must store sex 2 and show its label on the row.
        dialog.requireDialog().findViewById<TextView>(R.id.second_btn).performClick()
        waitUntil { text(R.id.sex_tv) == "女" }
        assertEquals(2, user()["sex"].asInt)
    }

    @Test
    fun setsBirthday() {
        val activity = open()
        activity.findViewById<TextView>(R.id.birthday_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker opens on the stored birthday, whose year is 1990 here.
        assertEquals(1990, dialog.datePicker.year)
        // DatePicker months count from 0, so month 1 is February and the row reads 2001-02-03.
        dialog.updateDate(2001, 1, 3)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { text(R.id.birthday_tv) == "2001-02-03" }
        assertEquals("2001-02-03", user()["birthday"].asString)
    }

    @Test
    fun uploadsAvatar() {
        val activity = open()
        activity.findViewById<ImageView>(R.id.avatar_iv).performClick()
        // The tap starts a content pick for a result. The test answers that request itself.
        val picked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picked.intent.action)
        val uri = Uri.parse("content://gallery/avatar.png")
        // These three bytes are what the screen reads from the uri and uploads.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The upload is stored before the profile's avatar URL is written, so the wait covers
        // both.
        waitUntil { server.server.uploads.isNotEmpty() && user()["avatar_url"].asString.contains("/files/") }
        // The avatar URL must be exactly the URL the server recorded for the upload.
        assertEquals(server.server.uploads.values.first()["url"].asString, user()["avatar_url"].asString)
    }

    // The Umeng stand-in authorizes at once as account 1 (openid "wx-openid-1").
    @Test
    fun bindsWeChat() {
        open().findViewById<TextView>(R.id.wechat_tv).performClick()
        // Binding counts as done once the row's label switches to the bound text.
        waitUntil { text(R.id.wechat_tv) == "已绑定" }
        assertEquals("wx-openid-1", user()["wechat"].asString)
    }
}
