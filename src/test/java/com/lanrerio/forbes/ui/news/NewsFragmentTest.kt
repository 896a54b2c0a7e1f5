/*
 * Exercises the news tab by hosting NewsFragment in a Hilt activity. It covers the hot feed with
 * its header, the banners, paging in a category, inserting a tab, the real-time ticker and
 * refreshing the banners. open commits the fragment synchronously and waits until its pager has
 * created a child fragment, so tests can take the first NewsListFragment by index. Tests that
 * change server data for extra rows do so before open, and tests that check a reload change it
 * afterwards. Waits tied to paging, drags and the refresh layout use framesUntil, the rest
 * waitUntil.
 */
package com.lanrerio.forbes.ui.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import org.junit.Assert.assertFalse
import org.robolectric.android.controller.ActivityController
import androidx.core.content.ContextCompat
import app.news.NewsFragment
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.waitUntil
import com.lanrerio.forbes.framesUntil
import com.lanrerio.forbes.row
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.web.WebViewActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.lanrerio.forbes.ui.login.LoginActivity
import com.lanrerio.forbes.ui.news.video.VideoListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set by open and kept so a test can later pause and stop the host.
     */
    private lateinit var host: ActivityController<LoginActivity>

    private fun open(): NewsFragment {
        // Any Hilt screen hosts the tab here, as the main screen does
        host = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val news = NewsFragment.newInstance()
        // commitNow attaches the fragment before returning, so its child fragment manager exists
        // for the wait below.
        host.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, news).commitNow()
        waitUntil { news.childFragmentManager.fragments.isNotEmpty() }
        return news
    }

    @Test
    fun hotTabShowsServerFeedWithHeader() {
        val news = open()
        val host = news.requireActivity()
        val hot = news.childFragmentManager.fragments[0] as NewsListFragment
        // Expected order keeps only hot items, newest publish time first, reduced to ids. For
        // example, hot items published at 5 and 9 give the one at 9 first.
        val expected = server.server.news.values.filter { it["hot"].asBoolean }
            .sortedByDescending { it["published_at"].asLong }.map { it["id"].asInt }
        // Waiting on the size first keeps the equality check from seeing a half-filled list.
        waitUntil { hot.adapter.data.size == expected.size }
        assertEquals(expected, hot.adapter.data.map { it.id })
        val tabs = news.binding.newsTabLayout
        assertEquals(listOf("头条", "科技", "财经", "生活"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        // The header rows are checked inside the RecyclerView itself, so they are found through
        // findViewById on the list.
        val list = hot.binding.newsListRv
        // the banners and the real-time news come in two answers
        waitUntil { list.findViewById<View>(R.id.sx_ll)?.visibility == View.VISIBLE }
        waitUntil { list.findViewById<View>(R.id.banner_parent).visibility == View.VISIBLE }

        // an article greys once opened; a video opens the video list
        val article = hot.adapter.data.indexOfFirst { it.itemType != 2 }
        // Adapter positions are data indexes plus one because the header takes position 0. Data
        // index 3, for example, is position 4.
        list.findViewHolderForAdapterPosition(article + 1)!!.itemView.performClick()
        // Idling lets the click's colour change bind before the row is read again.
        shadowOf(Looper.getMainLooper()).idle()
        val title = list.findViewHolderForAdapterPosition(article + 1)!!.itemView.findViewById<TextView>(R.id.title_tv)
        // An opened article's title must take the read colour.
        assertEquals(ContextCompat.getColor(host, R.color.news_read_title_txt), title.currentTextColor)
        val video = hot.adapter.data.indexOfFirst { it.itemType == 2 }
        // The video row may be off screen, so it is scrolled into view to get a view holder.
        list.scrollToPosition(video + 1)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(video + 1)!!.itemView.performClick()
        // Video rows open the video list rather than the article page.
        assertEquals(VideoListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun bannersOpenTheirArticleAndWebPage() {
        val news = open()
        val list = (news.childFragmentManager.fragments[0] as NewsListFragment).binding.newsListRv
        waitUntil { list.findViewById<View>(R.id.banner_parent)?.visibility == View.VISIBLE }
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The page at
        // currentItem is taken from there.
        val pager = list.findViewById<ViewPager2>(R.id.news_banner_view_pager)
        // the seed's first banner names article 1, the second the agreement page
        row(pager.getChildAt(0) as RecyclerView, pager.currentItem).performClick()
        val article = shadowOf(news.requireActivity()).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, article.component!!.className)
        // An article banner passes its article id as newsId.
        assertEquals(1, article.getIntExtra("newsId", 0))
        // Passing false switches without animation, so the next lookup sees the new page at once.
        pager.setCurrentItem(pager.currentItem + 1, false)
        row(pager.getChildAt(0) as RecyclerView, pager.currentItem).performClick()
        val web = shadowOf(news.requireActivity()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The web banner's URL is built on the server's base address.
        assertEquals(server.server.base + "pages/protocol", web.getStringExtra("url"))
    }

    @Test
    fun categoryLoadsMoreAgainAfterARefresh() {
        // 23 articles in 财经: a full page of 20, then 3
        for (id in 100 until 120) server.server.news[id] = server.server.news.getValue(3).deepCopy()
            .apply { addProperty("id", id); addProperty("published_at", 2_000_000_000 + id) }
        // The twenty copies of article 3 get new ids and distinct publish times, so the category
        // holds 23 in a fixed order.
        val news = open()
        // Tab index 2 is the category with id 2, which the lookup below expects.
        news.binding.newsTabLayout.getTabAt(2)!!.select()
        // The lookup runs again each time because the pager may create or replace the fragment
        // after the switch.
        val list = { news.childFragmentManager.fragments.filterIsInstance<NewsListFragment>()
            .find { it.requireArguments().getInt("categoryId") == 2 } }
        // The first page holds 20 rows.
        framesUntil { list()?.adapter?.data?.size == 20 }
        val refresh = list()!!.binding.refreshLayout
        // to the end, a refresh, and to the end again
        for (size in listOf(23, 20, 23)) {
            // A refresh or load-more only starts once the previous one has settled back to None.
            framesUntil { refresh.state == RefreshState.None }
            // The sizes trace 20 to 23 by loading the last 3, back to 20 when the refresh reloads
            // page one, then 23 again. The final step shows the refresh reset paging.
            if (size == 20) refresh.autoRefresh() else refresh.autoLoadMore()
            framesUntil { list()!!.adapter.data.size == size }
        }
    }

    @Test
    fun aTabInsertedInTheMiddleShowsItsOwnCategory() {
        val news = open()
        // The shown page is the fragment whose view sits in the view holder at currentItem of the
        // pager's internal RecyclerView.
        val pages = news.binding.newsTabViewPager.getChildAt(0) as RecyclerView
        val shown = { news.childFragmentManager.fragments.filterIsInstance<NewsListFragment>()
            .find { it.view?.parent === pages.findViewHolderForAdapterPosition(news.binding.newsTabViewPager.currentItem)?.itemView }
            ?.requireArguments()?.getInt("categoryId") }
        news.binding.newsTabLayout.getTabAt(1)!!.select()
        framesUntil { shown() == 1 }
        // The new tab at index 1 holds category 4. The pager must show its fragment, not the one
        // that held index 1 before.
        news.newsTabViewpagerAdapter.addTab(1, CategoriesItemEntity("体育", 1, 4))
        framesUntil { shown() == 4 }
    }

    @Test
    fun realTimeStopsScrollingWhileTheScreenIsStopped() {
        val list = (open().childFragmentManager.fragments[0] as NewsListFragment).binding.newsListRv
        framesUntil { list.findViewById<View>(R.id.sx_ll)?.visibility == View.VISIBLE }
        val pager = list.findViewById<ViewPager2>(R.id.sx_view_pager)
        // the app goes to the background while a step is under way
        framesUntil { pager.isFakeDragging }
        // Stopping mid-step must end the drag and start no new one.
        host.pause().stop()
        framesUntil { !pager.isFakeDragging }
        // A hundred checks 100 ms apart cover ten seconds of clock time with no step starting
        // while stopped.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertFalse(pager.isFakeDragging)
        }
    }

    @Test
    fun refreshedBannersShowTheirNewTitle() {
        val hot = open().childFragmentManager.fragments[0] as NewsListFragment
        val list = hot.binding.newsListRv
        // Two indicator children mean both seeded banners are bound.
        framesUntil { list.findViewById<ViewGroup>(R.id.indicator_rg)?.childCount == 2 }
        val pager = list.findViewById<ViewPager2>(R.id.news_banner_view_pager)
        val title = { (row(pager.getChildAt(0) as RecyclerView, pager.currentItem, R.id.title_tv) as TextView).text.toString() }
        assertEquals("年度科技盘点", title())
        // the list's refresh asks for the banners again
        server.server.banners[0].addProperty("title", "年度盘点")
        // ViewModelProvider(hot) returns the fragment's own view model, so this is the same
        // request the list's refresh makes.
        ViewModelProvider(hot)[NewsListViewModel::class.java].requestBanner()
        // The wait is on the adapter's data. The next assertion then checks that the bound view
        // changed too, which a stale view holder would fail.
        waitUntil { hot.bannerAdapter.getItemData(0)?.title == "年度盘点" }
        assertEquals("年度盘点", title())
    }
}
