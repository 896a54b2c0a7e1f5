/*
 * Robolectric tests for the resource section: keyword search, the detail screen's apply, report
 * and contact rules, publishing, managing one's own items, and answering applications. Each test
 * acts through real views, dialogs and the row helper. It then checks the screen and also the fake
 * server's maps, reached through state, such as applies, reports and resources. Three small
 * helpers turn asynchronous steps into waits: one builds whatever Activity a click asked for, one
 * waits for a DialogFragment by tag, and one waits for a toast text. After login() the user is id
 * 1, the owner of resource 1; another user logs in only where a test passes a phone number.
 */
package com.lanrerio.forbes.ui.resource

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConstant
import app.resource.di.ResourceListFragment
import app.ui.resource.SelectPopupWindow
import com.google.gson.JsonObject
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.ui.common.dialog.SelectDialog
import com.lanrerio.forbes.login
import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity
import com.lanrerio.forbes.ui.resource.detail.ResourceDetailViewModel
import com.lanrerio.forbes.ui.resource.manager.ResourceManagerActivity
import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity
import com.lanrerio.forbes.ui.resource.publish.ResourcePublishActivity
import com.lanrerio.forbes.ui.resource.search.ResourceSearchActivity
import com.lanrerio.forbes.view.StatusLayout
import com.lanrerio.forbes.row
import com.lanrerio.forbes.waitUntil
import com.mob.secverify.OAuthPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ResourceTest {
    @get:Rule
    val server = ServerRule()

    /**
     * state is a getter, so it always reads the rule's current server.
     */
    private val state get() = server.server

    /** Opens the screen that [start] asks this one for, with the Intent it built. */
    private inline fun <reified T : Activity> Activity.open(start: Activity.() -> Unit): T {
        // start must launch exactly one Activity from this Activity. nextStartedActivity takes
        // that Intent off the shadow's queue, and it gives null if the start came from elsewhere.
        start()
        // reified T lets the class be named at run time, so the screen is built with the Intent
        // the app really sent.
        return Robolectric.buildActivity(T::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    private fun FragmentManager.dialog(tag: String): View {
        // The fragment is added by a transaction that runs later, so the tag is awaited before the
        // lookup.
        waitUntil { findFragmentByTag(tag) != null }
        // requireDialog throws if the fragment has no dialog. The window's decor view gives access
        // to the dialog's own views by id.
        return (findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
    }

    /**
     * Only the newest toast is compared, so the wait ends once the latest toast shows this text.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun searchByKeyword() {
        val activity = Robolectric.buildActivity(ResourceSearchActivity::class.java).setup().get()
        val edit = activity.findViewById<EditText>(R.id.search_src_text)
        edit.setText("电商")
        // IME_ACTION_SEARCH stands for the keyboard's search key, which is what sends the query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { activity.adapter.data.isNotEmpty() }
        assertEquals(listOf("电商流量资源"), activity.adapter.data.map { it.title })
        // a row opens its detail
        val detail = activity.open<ResourceDetailActivity> { row(activity.binding.contentRv, 0).performClick() }
        // The hit passes its resource id as the id extra, and the hit here is resource 2.
        assertEquals(2, detail.intent.getIntExtra("id", 0))
    }

    @Test
    fun blankSearchRefused() {
        val activity = Robolectric.buildActivity(ResourceSearchActivity::class.java).setup().get()
        val edit = activity.findViewById<EditText>(R.id.search_src_text)
        edit.setText("  ")
        // Text made only of spaces counts as blank, so the screen toasts and sends no search.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        toast("请输入搜索内容")
        assertTrue(activity.adapter.data.isEmpty())
    }

    @Test
    fun detailApplyAndReport() {
        // login returns an Activity, which then serves as the screen the detail is started from.
        val detail = server.login().open<ResourceDetailActivity> { ResourceDetailActivity.startAction(this, 2) }
        val b = detail.binding
        waitUntil { b.titleTv.text == "电商流量资源" }
        // The apply button shows because resource 2 belongs to another user.
        assertEquals(View.VISIBLE, b.requestContactBtn.visibility)
        b.requestContactBtn.performClick()
        // Applying asks for confirmation in an OperateDialog, and first_btn confirms.
        detail.supportFragmentManager.dialog("OperateDialog").findViewById<View>(R.id.first_btn).performClick()
        toast("申请成功")
        // Exactly one stored application must link resource 2 with user 1.
        assertEquals(1, state.applies.values.count { it["resource_group_id"].asInt == 2 && it["apply_user_id"].asInt == 1 })
        // the reload marks it applied
        val vm = ViewModelProvider(detail)[ResourceDetailViewModel::class.java]
        // The view model comes from the activity's own store, so it is the one the screen uses.
        // After the reload reports is_apply, a second tap only toasts.
        waitUntil { vm.detailLiveData.value!!.is_apply }
        b.requestContactBtn.performClick()
        toast("已申请")
        b.reportBtn.performClick()
        toast("举报成功")
        // Reporting needs no confirmation. The server keeps its reporters per resource:2 key, and
        // here that is user 1 alone.
        assertEquals(setOf(1), state.reports["resource:2"])
    }

    @Test
    fun ownResourceShowsContact() {
        val detail = server.login().open<ResourceDetailActivity> { ResourceDetailActivity.startAction(this, 1) }
        // On one's own resource, the phone number shows in full and no apply button is offered.
        waitUntil { detail.binding.contactTv.text == "手机号:13800000001" }
        assertEquals(View.GONE, detail.binding.requestContactBtn.visibility)
    }

    @Test
    fun noAppliesLeft() {
        // Logging in with a phone number signs in another seeded user, id 3, whom the applications
        // below name.
        val activity = server.login("13800000003")
        // 王五 is not verified: three applications a day
        for (id in 1..3) state.applies[900 + id] = JsonObject().apply {
            addProperty("id", 900 + id); addProperty("resource_group_id", 1); addProperty("apply_user_id", 3)
            addProperty("created_at", System.currentTimeMillis() / 1000); addProperty("results", 0)
        }
        val detail = activity.open<ResourceDetailActivity> { ResourceDetailActivity.startAction(this, 2) }
        waitUntil { detail.binding.titleTv.text == "电商流量资源" }
        detail.binding.requestContactBtn.performClick()
        toast("提升北湾等级，解锁更多申请次数")
        // At the limit, the tap only toasts and never opens the confirmation dialog.
        assertNull(detail.supportFragmentManager.findFragmentByTag("OperateDialog"))
    }

    @Test
    fun missingResourceShowsError() {
        val from = Robolectric.buildActivity(ResourceSearchActivity::class.java).setup().get()
        // There is no resource 999, so the detail ends in the Error status.
        val detail = from.open<ResourceDetailActivity> { ResourceDetailActivity.startAction(this, 999) }
        waitUntil { detail.binding.statusLayout.status == StatusLayout.Status.Error }
    }

    @Test
    fun guestReportAsksLogin() {
        val from = Robolectric.buildActivity(ResourceSearchActivity::class.java).setup().get()
        val detail = from.open<ResourceDetailActivity> { ResourceDetailActivity.startAction(this, 2) }
        waitUntil { detail.binding.titleTv.text == "电商流量资源" }
        detail.binding.reportBtn.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Only the started page's class is checked, and no report may have been stored.
        assertEquals(OAuthPageActivity::class.java.name, next.component!!.className)
        assertNull(state.reports["resource:2"])
        // backing out of the one-tap page closes the loading box the login opened
        Robolectric.buildActivity(OAuthPageActivity::class.java, next).setup().get().onBackPressed()
    }

    @Test
    fun publish() {
        server.login()
        val manager = Robolectric.buildActivity(ResourceManagerActivity::class.java).setup().get()
        // The manager's publish icon opens the publish screen.
        val activity = manager.open<ResourcePublishActivity> { manager.binding.publishIv.performClick() }
        val b = activity.binding
        b.titleEdt.setText("寻找视频合作")
        b.typeTv.performClick()
        val types = activity.supportFragmentManager.dialog("OperateListDialog").findViewById<RecyclerView>(R.id.content_rv)
        // Row 1 is the second type. It is shown as typed below and is later stored as type 2.
        row(types, 1).performClick()
        assertEquals("资源", b.typeTv.text.toString())
        b.industryTv.performClick()
        val wheel = activity.supportFragmentManager.dialog("SelectDialog")
        // two blank rows pad the wheel's top: row 4 is the third trade
        row(wheel.findViewById(R.id.content_rv), 4).performClick()
        // Idling runs the work the wheel's click posted to the main looper, so select_btn reads
        // the new choice.
        shadowOf(Looper.getMainLooper()).idle()
        wheel.findViewById<View>(R.id.select_btn).performClick()
        // The third trade is shown here and is stored as industry 3.
        assertEquals("泛娱乐", b.industryTv.text.toString())
        b.labelEdt.setText("视频")
        // A label joins the list only when the add button is tapped. It is stored as the JSON
        // array checked at the end.
        b.labelAddBtn.performClick()
        b.detailEdt.setText("长期寻找短视频合作方")
        b.contactEdt.setText("13800000001")
        // valid until a date whose month and day have one digit
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        b.validDateTv.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so 5 is June. June 9 gives the one-digit month and day.
        picker.updateDate(year, 5, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The date listener's work also runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        b.publishBtn.performClick()
        // The screen finishing is the sign that the publish went through.
        waitUntil { activity.isFinishing }
        val x = state.resources.values.first { it["title"].asString == "寻找视频合作" }
        // The end date is stored as the last second of the chosen day in the device's zone. For
        // June 9 that is 23:59:59 local time, in epoch seconds.
        assertEquals(LocalDateTime.of(year, 6, 9, 23, 59, 59).atZone(ZoneId.systemDefault()).toEpochSecond(), x["end_at"].asLong)
        assertEquals(2, x["type"].asInt)
        assertEquals(3, x["industry"].asInt)
        assertEquals("[\"视频\"]", x["label_arr"].toString())
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wheelTakesAReadOnlyListAndLeavesIt() {
        val activity = Robolectric.buildActivity(ResourceSearchActivity::class.java).setup().get()
        val items = listOf("甲", "乙")
        // listOf gives a list that cannot grow, so any add by the dialog would throw.
        SelectDialog(items).show(activity.supportFragmentManager, "SelectDialog")
        val wheel = activity.supportFragmentManager.dialog("SelectDialog")
        // Two items plus two blank rows at each end make 6 rows, so the padding lives in the
        // adapter, not in the caller's list.
        assertEquals(6, wheel.findViewById<RecyclerView>(R.id.content_rv).adapter!!.itemCount)
        assertEquals(listOf("甲", "乙"), items)
    }

    @Test
    fun popupDeselectedThenReopenedSelectsAgain() {
        val activity = Robolectric.buildActivity(ResourceSearchActivity::class.java).setup().get()
        // The popup lists the resource types with 1 preselected.
        val popup = SelectPopupWindow(activity, 500, AppConstant.RESOURCE_TYPES, 1)
        val picks = mutableListOf<Int>()
        popup.setOnSelectListener { picks += it }
        val list = popup.contentView.findViewById<RecyclerView>(R.id.select_rv)
        popup.showAsDropDown(activity.binding.contentRv)
        // Tapping the row that is already selected deselects it and reports -1.
        row(list, 1).performClick()
        popup.showAsDropDown(activity.binding.contentRv)
        // After reopening, the same row selects again and reports 1, so the deselect was
        // remembered.
        row(list, 1).performClick()
        assertEquals(listOf(-1, 1), picks)
    }

    @Test
    fun publishRefusesEmptyField() {
        server.login()
        val activity = Robolectric.buildActivity(ResourcePublishActivity::class.java).setup().get()
        val count = state.resources.size
        activity.binding.titleEdt.setText("标题")
        // With only a title filled in, the screen refuses, stores nothing and stays open.
        activity.binding.publishBtn.performClick()
        toast("请完善内容")
        assertEquals(count, state.resources.size)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun manageMyResources() {
        server.login()
        val manager = Robolectric.buildActivity(ResourceManagerActivity::class.java).setup().get()
        // The list page is added as a fragment after start, so the test waits for it before the
        // lookup.
        waitUntil { manager.supportFragmentManager.fragments.any { it is ResourceListFragment } }
        val page = manager.supportFragmentManager.fragments.filterIsInstance<ResourceListFragment>().first()
        waitUntil { page.adapter.data.isNotEmpty() }
        // User 1 owns resource 1 only.
        assertEquals(listOf("寻找内容合作方"), page.adapter.data.map { it.title })
        row(page.binding.contentRv, 0).performLongClick()
        // The long press opens an OperateDialog in the page's child fragment manager, and
        // first_btn there deletes.
        page.childFragmentManager.dialog("OperateDialog").findViewById<View>(R.id.first_btn).performClick()
        waitUntil { page.adapter.data.isEmpty() }
        // The delete reached the server as well as the list.
        assertNull(state.resources[1])
    }

    @Test
    fun handleApplications() {
        server.login()
        val manager = Robolectric.buildActivity(ResourceManagerActivity::class.java).setup().get()
        // The notify icon opens the list of applications to the user's resources.
        val activity = manager.open<ResourceMessageActivity> { manager.binding.notifyIv.performClick() }
        waitUntil { activity.adapter.data.size == 2 }
        // The test finds the pending application, the one with results 0, by value rather than by
        // position.
        val pending = activity.adapter.data.indexOfFirst { it.results == 0 }
        row(activity.binding.contentRv, pending).findViewById<View>(R.id.agree_btn).performClick()
        // Agreeing sets results to 1 on application 1, and the row then shows the sent state.
        waitUntil { state.applies[1]!!["results"].asInt == 1 }
        waitUntil { row(activity.binding.contentRv, pending).findViewById<TextView>(R.id.status_btn).text == "已发送" }
        // nothing is left to allow
        activity.binding.agreeBtn.performClick()
        toast("没有可允许的申请")
    }

    @Test
    fun allowAllApplications() {
        server.login()
        val activity = Robolectric.buildActivity(ResourceMessageActivity::class.java).setup().get()
        waitUntil { activity.adapter.data.size == 2 }
        // With both applications loaded, agreeBtn allows every pending one at once; here that is
        // application 1.
        activity.binding.agreeBtn.performClick()
        toast("已全部允许")
        assertEquals(1, state.applies[1]!!["results"].asInt)
    }
}
