/*
 * Drives the ranking-list screens against the StubServer: the table in ForbesDetailActivity with
 * its column filter, landscape rebuild, locked cells and error state, and the keyword search in
 * ForbesSearchActivity. Screens are opened the way the app opens them, through startAction or a
 * typed keyword, and waitFor drains the looper until the answer is on screen. Each table column is
 * a RecyclerView whose ForbesDetailAdapter data holds the header text followed by one cell per
 * row.
 */
package com.lanrerio.forbes.ui.forbeslist

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailActivity
import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailAdapter
import com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchActivity
import com.lanrerio.forbes.view.StatusLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForbesListTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the server's answer is on the screen. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Fails with "no answer" after 10 s of wall time; the sleep gives the server's threads
            // time to reply.
            check(System.currentTimeMillis() < end) { "no answer" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the table as the list and the search screens do, with startAction. */
    private fun openTable(categoryId: Int, contentId: Int): ActivityController<ForbesDetailActivity> {
        // A plain Activity gives startAction a context whose started intent the shadow records;
        // that intent then builds the real screen.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ForbesDetailActivity.startAction(caller, categoryId, contentId)
        val controller = Robolectric.buildActivity(ForbesDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // The table is ready once at least one scrolling column exists.
        waitFor { controller.get().binding.scrollLl.childCount > 0 }
        // The controller is returned so a test can drive configuration changes.
        return controller
    }

    private fun column(view: View) = ((view as RecyclerView).adapter as ForbesDetailAdapter).data

    private fun openSearch(keyword: String): ForbesSearchActivity {
        val activity = Robolectric.buildActivity(ForbesSearchActivity::class.java, Intent(app, ForbesSearchActivity::class.java)).setup().get()
        // search_src_text is the text field inside the SearchView; the IME search action submits
        // it.
        val edit = activity.findViewById<EditText>(R.id.search_src_text)
        edit.setText(keyword)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { activity.forbesListAdapter.data.isNotEmpty() }
        return activity
    }

    @Test
    fun tableShowsTheRowsOfTheChosenYearWithTheFirstColumnLocked() {
        val activity = openTable(1, 2).get()
        assertEquals("2022 富豪榜", activity.binding.titleTv.text)
        // Header, then ranks 1 and 2: the locked column sits alone in lockFl, outside the
        // scrolling columns.
        assertEquals(listOf("排名", "1", "2"), column(activity.binding.lockFl.getChildAt(0)))
        // the locked-data column shows 查看 in place of its values
        assertEquals(
            listOf(listOf("姓名", "乙", "甲"), listOf("行业", "零售", "科技"), listOf("财富(亿)", "查看", "查看")),
            activity.binding.scrollLl.children.map { column(it) }.toList()
        )
    }

    @Test
    fun columnFilterHidesAndShowsAColumn() {
        val activity = openTable(1, 1).get()
        activity.binding.filterIv.performClick()
        // The filter icon opens a PopupWindow, and the application's shadow keeps the latest one.
        val popup = shadowOf(app).latestPopupWindow
        // Lets the popup's list lay out; otherwise findViewHolderForAdapterPosition would return
        // null.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.select_rv)
        // the popup lists the columns after the locked one: 姓名, 行业, 财富(亿)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Popup position 1 (行业) matches scrollLl child 1, and each click toggles that column
        // between GONE and VISIBLE.
        assertEquals(View.GONE, activity.binding.scrollLl.getChildAt(1).visibility)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(View.VISIBLE, activity.binding.scrollLl.getChildAt(1).visibility)
        // A second tap on the icon closes the popup instead of opening another one.
        activity.binding.filterIv.performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun landscapeRebuildsTheTableFullScreen() {
        val controller = openTable(1, 1)
        val activity = controller.get()
        val portraitWidth = activity.binding.scrollLl.getChildAt(0).minimumWidth
        RuntimeEnvironment.setQualifiers("+land")
        // When the activity handles the change itself, the controller keeps the same instance,
        // which assertSame checks; the three columns are rebuilt for the new width.
        controller.configurationChange()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(activity, controller.get())
        assertEquals(3, activity.binding.scrollLl.childCount)
        // the columns share the wider screen, and the status bar is hidden
        assertTrue(activity.binding.scrollLl.getChildAt(0).minimumWidth > portraitWidth)
        assertFalse(ViewCompat.getRootWindowInsets(activity.window.decorView)!!.isVisible(WindowInsetsCompat.Type.statusBars()))
    }

    @Test
    fun lockedCellAsksForLoginWhenLoggedOut() {
        val activity = openTable(1, 2).get()
        // Lets the columns lay out. Child 2, the 财富(亿) column, then gets its first data cell
        // clicked (position 1, under the header) while logged out, the state ServerRule sets up.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.binding.scrollLl.getChildAt(2) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" }
        // the table stays
        assertEquals(StatusLayout.Status.Success, activity.binding.statusLayout.status)
    }

    @Test
    fun unknownListShowsTheErrorWithReload() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Content id 99 is not a list the server knows, so the screen has to reach Error; waitFor
        // fails the test with "no answer" if it never does.
        ForbesDetailActivity.startAction(caller, 1, 99)
        val activity = Robolectric.buildActivity(ForbesDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitFor { activity.binding.statusLayout.status == StatusLayout.Status.Error }
    }

    @Test
    fun searchFindsListsByKeywordAndOpensTheTable() {
        val activity = openSearch("企业")
        assertEquals(listOf("2023 企业榜"), activity.forbesListAdapter.data.map { it.name })
        // Tapping the single result starts the table, with the item's category and content ids as
        // extras.
        activity.binding.contentRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ForbesDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("categoryId", 0))
        assertEquals(3, intent.getIntExtra("contentId", 0))
    }

    @Test
    fun blankKeywordClearsTheListAndIsNotSent() {
        val activity = openSearch("富豪")
        assertEquals(2, activity.forbesListAdapter.data.size)
        // With submit false only the text changes, and that alone clears the list.
        activity.binding.searchView.setQuery("  ", false)
        assertTrue(activity.forbesListAdapter.data.isEmpty())
        val lastDialog = ShadowDialog.getLatestDialog()
        activity.findViewById<EditText>(R.id.search_src_text).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The query still holds two spaces, which count as blank.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // no loading dialog: nothing went to the server
        assertSame(lastDialog, ShadowDialog.getLatestDialog())
    }
}
