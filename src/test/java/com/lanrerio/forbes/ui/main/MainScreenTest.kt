/*
 * Drives MainActivity against the rule's server: the four bottom tabs, their badges, the daily
 * sign-in popup, and a push banner. open() logs in before building the activity, so every screen
 * starts logged in. tab() selects a menu item and fetches the fragment under its tag. addArticle
 * adds articles to the server's data before the feed loads. Results arrive asynchronously, so most
 * checks wait on a condition instead of asserting at once.
 */
package com.lanrerio.forbes.ui.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.news.NewsFragment
import app.ui.me.MeFragment
import com.igexin.sdk.PushManager
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.row
import com.lanrerio.forbes.ui.launch.LaunchActivity
import com.lanrerio.forbes.ui.news.NewsListFragment
import com.lanrerio.forbes.ui.resource.ResourceFragment
import com.lanrerio.forbes.ui.web.WebViewActivity
import com.lanrerio.forbes.waitUntil
import forbes.ui.forbeslist.di.ForbesFragment
import forbes.ui.forbeslist.di.ForbesListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val server = ServerRule()

    /**
     * As a getter it fetches the current application each time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Used for both the sign-in popup and the push banner, because both show their text in
     * content_tv of the app's latest popup window.
     */
    private fun popupText() = shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.content_tv).text.toString()

    private fun open(): MainActivity {
        server.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun tab(main: MainActivity, id: Int, tag: String): Any {
        main.viewBinding.bottomNavigation.selectedItemId = id
        // Advancing the looper clock by a second lets delayed work, not only due work, run before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The !! makes a missing tag fail right here with a clear null error.
        return main.supportFragmentManager.findFragmentByTag(tag)!!
    }

    private fun addArticle(id: Int) {
        // Article 1 is the template: getValue throws if it is absent. deepCopy keeps article 1's
        // own JsonObject untouched. published_at grows with id, so id 119 gets 2000000119 and
        // sorts newest among the copies.
        server.server.news[id] = server.server.news.getValue(1).deepCopy()
            .apply { addProperty("id", id); addProperty("published_at", 2_000_000_000 + id) }
    }

    @Test
    fun fourTabsShowTheServersDataWithBadgesAndTheDailySignIn() {
        // 23 hot articles: more than the feed's page of 20
        for (id in 100 until 120) addArticle(id)
        val main = open()
        // the day's sign-in shows once; the unread message and the pending application are badges
        waitUntil { main.viewBinding.bottomNavigation.getBadge(R.id.menu_me) != null }
        // The me tab counts the one unread message, and the resource tab counts the one pending
        // application.
        assertEquals(1, main.viewBinding.bottomNavigation.getBadge(R.id.menu_me)!!.number)
        assertEquals(1, main.viewBinding.bottomNavigation.getBadge(R.id.menu_resource)!!.number)
        waitUntil { shadowOf(app).latestPopupWindow != null }
        // The popup carries the sign-in result with a streak of one day.
        assertEquals("签到成功，已连续签到1天", popupText())

        // news: the hot feed, a full page then the rest; a refresh brings a new article on top
        val news = tab(main, R.id.menu_news, "news") as NewsFragment
        waitUntil { news.childFragmentManager.fragments.isNotEmpty() }
        // The news fragment's first child is the hot feed.
        val hot = news.childFragmentManager.fragments[0] as NewsListFragment
        // The first page stops at 20 rows. Id 119 is on top because it has the largest
        // published_at of the added articles.
        waitUntil { hot.adapter.data.size == 20 && hot.adapter.data[0].id == 119 }
        hot.binding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Loading more appends the remaining three, for 23 rows.
        waitUntil { hot.adapter.data.size == 23 }
        // the footer folds away before a refresh may start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Id 120 gets published_at 2000000120, newer than every other copy, so a refresh should
        // put it first.
        addArticle(120)
        hot.binding.refreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { hot.adapter.data[0].id == 120 }

        // ranking: the categories as tabs, the first one's lists narrowed to a year
        val list = tab(main, R.id.menu_list, "list") as ForbesFragment
        // Two category tabs are expected, and the second one's custom view carries the title
        // checked next.
        waitUntil { list.binding.categoryTab.tabCount == 2 }
        assertEquals("企业榜", (list.binding.categoryTab.getTabAt(1)!!.customView as TextView).text)
        waitUntil { list.childFragmentManager.fragments.any { it is ForbesListFragment } }
        val rich = list.childFragmentManager.fragments.filterIsInstance<ForbesListFragment>().first()
        // After ids 1 and 2 show, the year radio buttons are searched from child 1 onward,
        // skipping child 0, for the one labelled 2022. Checking it leaves only id 2.
        waitUntil { rich.adapter.data.map { it.id } == listOf(1, 2) }
        (1 until rich.binding.yearRg.childCount).map { rich.binding.yearRg.getChildAt(it) as RadioButton }
            .first { it.text == "2022" }.isChecked = true
        waitUntil { rich.adapter.data.map { it.id } == listOf(2) }

        // resources: all but the expired one, then one trade (资讯), then also one type (资源)
        val resources = tab(main, R.id.menu_resource, "resource") as ResourceFragment
        // All resources except the expired one, listed as 2 then 1.
        waitUntil { resources.adapter.data.map { it.id } == listOf(2, 1) }
        // Checking industryCb opens a popup whose select_rv lists the choices. row(it, 1) takes
        // the second row.
        resources.viewBinding.industryCb.isChecked = true
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.select_rv).let { row(it, 1) }.performClick()
        waitUntil { resources.adapter.data.map { it.id } == listOf(1) }
        resources.viewBinding.typeCb.isChecked = true
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.select_rv).let { row(it, 1) }.performClick()
        // With the type filter added on top of the trade filter, nothing matches.
        waitUntil { resources.adapter.data.isEmpty() }

        // me: the profile card, the counts and the unread count
        val me = tab(main, R.id.menu_me, "me") as MeFragment
        // the card and the counts come in two answers
        waitUntil { me.viewBinding.nameTv.text == "张三" }
        // The expected count is read from user 1's favourites on the server, not hard-coded.
        waitUntil { me.viewBinding.collectCountTv.text == "收藏 ${server.server.favs.getValue(1).size}" }
        assertEquals("消息 1", me.viewBinding.notifyTv.text)

        // a second start the same day signs in no more
        val popup = shadowOf(app).latestPopupWindow
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The busy count reaching zero means the second start's requests are done, so the same
        // popup can be trusted to show no new sign-in.
        waitUntil { server.server.busy.get() == 0 }
        assertSame(popup, shadowOf(app).latestPopupWindow)
    }

    @Test
    fun pushMessageShowsTheBannerThatOpensItsPage() {
        // the SDKs start once the user agrees to the privacy terms at the start
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Draining the looper lets the positive answer's work run before the main screen opens.
        shadowOf(Looper.getMainLooper()).idle()
        val main = open()
        // action_type 1 carries a URL on the server's base, and that URL is the page the banner
        // should open.
        val message = """{"title":"公告","content":"协议更新","type":3,"action_type":1,"action_url":"${server.server.base}pages/protocol"}"""
        // The JSON is URL-encoded as UTF-8 before it is handed to receive().
        PushManager.getInstance().receive(app, URLEncoder.encode(message, "utf-8"))
        shadowOf(Looper.getMainLooper()).idle()
        val banner = shadowOf(app).latestPopupWindow
        assertEquals("协议更新", popupText())
        assertEquals("公告", banner.contentView.findViewById<TextView>(R.id.title_tv).text)
        // Tapping anywhere on the banner's content view starts the web page screen from the main
        // activity.
        banner.contentView.performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
