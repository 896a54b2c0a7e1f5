/*
 * Tests the news search screen. It covers submitting a keyword through the field's editor action,
 * the result list with its video row, paging, the empty view and the saved keyword history. search
 * types the text, fires IME_ACTION_SEARCH and waits until the results layout is visible, which
 * happens once a request has finished. History is stored in SpStorage under news_search_history,
 * and the @Before blanks it so every test starts with none. The last test checks the view model's
 * history rule without a screen.
 */
package com.lanrerio.forbes.ui.news.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.util.SpStorage
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ui.news.video.VideoListActivity
import com.lanrerio.forbes.view.video.JzvdStdRv
import cn.jzvd.Jzvd
import java.time.Duration
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.framesUntil
import com.lanrerio.forbes.row
import com.lanrerio.forbes.waitUntil
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewsSearchActivityTest {
    @get:Rule
    val server = ServerRule()

    // MMKV's store outlives a test here (its @Resetter is not called)
    @Before
    fun clearHistory() = SpStorage.saveString("news_search_history", "")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // As NewsFragment's search button opens it
    private fun open() = Robolectric.buildActivity(NewsSearchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity::class.java)).setup().get()

    /**
     * Returns the field so a caller can chain onEditorAction after typing.
     */
    private fun type(a: NewsSearchActivity, text: String) = a.findViewById<EditText>(R.id.search_src_text).apply { setText(text) }

    private fun search(a: NewsSearchActivity, text: String) {
        type(a, text).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { a.binding.refreshLayout.visibility == View.VISIBLE }
    }

    @Test
    fun keywordShowsServerMatches() {
        val a = open()
        search(a, "财经")
        // Compared as a set because the order of matches is not checked.
        assertEquals(setOf(3, 4, 6), a.newsListAdapter.data.map { it.id }.toSet())
        // Showing results hides the history.
        assertEquals(View.GONE, a.binding.historyGroup.visibility)
    }

    @Test
    fun videoRowPlaysInViewAndRowsOpenTheirScreens() {
        SpStorage.putInt("auto_play_status", 0)
        val a = open()
        search(a, "财经")
        val rv = a.binding.contentRv
        // After a one-pixel scroll and a second of clock time, video 4 is expected to be the
        // current player.
        rv.smoothScrollBy(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(4, (Jzvd.CURRENT_JZVD as JzvdStdRv).videoId())
        val ids = a.newsListAdapter.data.map { it.id }
        // Positions come from the adapter's data, which has no header here.
        rv.findViewHolderForAdapterPosition(ids.indexOf(3))!!.itemView.performClick()
        assertEquals(3, shadowOf(a).nextStartedActivity.getIntExtra("newsId", 0))
        // Opening a row marks its item read in the adapter.
        assertTrue(a.newsListAdapter.getItem(ids.indexOf(3)).is_read)
        rv.findViewHolderForAdapterPosition(ids.indexOf(4))!!.itemView.performClick()
        assertEquals(VideoListActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyKeepsKeywordAndClears() {
        val a = open()
        assertEquals(View.GONE, a.binding.historyGroup.visibility)
        search(a, "芯片")
        // Clearing the text hides the results and keeps the submitted keyword in history.
        type(a, "")
        idle()
        assertEquals(View.GONE, a.binding.refreshLayout.visibility)
        assertEquals(listOf("芯片"), a.newsSearchHistoryAdapter.data)
        // A second screen reads the saved history back and shows it at once.
        val b = open()
        assertEquals(View.VISIBLE, b.binding.historyGroup.visibility)
        b.binding.historyRv.measure(0, 0)
        b.binding.historyRv.layout(0, 0, 1000, 1000)
        // Tapping an entry searches it again, and this keyword matches only article 1.
        b.binding.historyRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { b.newsListAdapter.data.isNotEmpty() }
        assertEquals(listOf(1), b.newsListAdapter.data.map { it.id })
        b.binding.historyDeleteIv.performClick()
        assertTrue(b.newsSearchHistoryAdapter.data.isEmpty())
        // Clearing writes an empty string to the store.
        assertEquals("", SpStorage.getString("news_search_history"))
    }

    @Test
    fun emptyKeywordIsRefused() {
        val a = open()
        // Whitespace alone counts as empty: the screen shows a toast, shows no results and saves
        // nothing.
        type(a, "  ").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, a.binding.refreshLayout.visibility)
        assertEquals("", SpStorage.getString("news_search_history"))
    }

    @Test
    fun noMatchShowsEmptyView() {
        val a = open()
        search(a, "没有这条")
        assertEquals(0, a.newsListAdapter.data.size)
        // With no matches the adapter shows its empty layout with the end-of-results text.
        assertEquals("已显示全部搜索内容", a.newsListAdapter.emptyLayout!!.findViewById<TextView>(R.id.content_tv).text)
    }

    // 13 matches for 财经: a full page of 10, then 3
    private fun moreFinance() {
        // Ten copies of article 3 under new ids match the same keyword, giving 13 results.
        for (id in 100 until 110) server.server.news[id] = server.server.news.getValue(3).deepCopy().apply { addProperty("id", id) }
    }

    @Test
    fun loadMoreAsksForTheSubmittedQueryNotTheEditedText() {
        moreFinance()
        val a = open()
        search(a, "财经")
        // The field now holds other text, but load-more must page the submitted keyword, and the
        // edited text must not reach history.
        type(a, "芯片")
        a.binding.refreshLayout.autoLoadMore()
        framesUntil { a.newsListAdapter.data.size == 13 }
        assertEquals(listOf("财经"), a.newsSearchHistoryAdapter.data)
    }

    @Test
    fun failedLoadMoreEndsTheLoading() {
        moreFinance()
        val a = open()
        search(a, "财经")
        // Stopped after the first page, so load-more fails. The toast must appear and the layout
        // must return to None.
        server.server.stop()
        a.binding.refreshLayout.autoLoadMore()
        framesUntil { ShadowToast.shownToastCount() > 0 }
        framesUntil { a.binding.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun videoFoundByItsAuthorKeepsItsTitle() {
        val a = open()
        search(a, "美食")
        // This keyword finds a video through its author, and row 0 must still show the video's own
        // title.
        assertEquals("家常菜做法", (row(a.binding.contentRv, 0, R.id.title_tv) as TextView).text.toString())
    }

    @Test
    fun videoRowTakesAPlayerWhenVideoLoadingTurnsOn() {
        val a = open()
        search(a, "美食")
        val adapter = a.newsListAdapter
        // With video loading off, the player slot holds an ImageView after rebinding. Once it is
        // on, it holds a JzvdStdRv.
        adapter.setLoadVideo(false)
        adapter.notifyDataSetChanged()
        assertTrue((row(a.binding.contentRv, 0, R.id.video_player_fl) as ViewGroup).getChildAt(0) is ImageView)
        adapter.setLoadVideo(true)
        adapter.notifyDataSetChanged()
        assertTrue((row(a.binding.contentRv, 0, R.id.video_player_fl) as ViewGroup).getChildAt(0) is JzvdStdRv)
    }

    @Test
    fun historyKeepsTenNewestWithoutRepeats() {
        // A plain view model, not tied to any screen.
        val vm = NewsSearchViewModel()
        (1..11).forEach { vm.addSearchHistory("k$it") }
        // After eleven keywords, k1 has been dropped to keep ten. Adding k5 again moves it to the
        // front without a duplicate: k5, k11 down to k6, then k4 to k2.
        vm.addSearchHistory("k5")
        assertEquals(listOf("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), vm.getNewsSearchHistoryList())
    }
}
