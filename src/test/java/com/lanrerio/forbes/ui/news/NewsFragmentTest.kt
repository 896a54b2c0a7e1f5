package com.lanrerio.forbes.ui.news

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.news.NewsFragment
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.waitUntil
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

    @Test
    fun hotTabShowsServerFeedWithHeader() {
        // Any Hilt screen hosts the tab here, as the main screen does
        val host = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val news = NewsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, news).commitNow()
        waitUntil { news.childFragmentManager.fragments.isNotEmpty() }
        val hot = news.childFragmentManager.fragments[0] as NewsListFragment
        val expected = server.server.news.values.filter { it["hot"].asBoolean }
            .sortedByDescending { it["published_at"].asLong }.map { it["id"].asInt }
        waitUntil { hot.adapter.data.size == expected.size }
        assertEquals(expected, hot.adapter.data.map { it.id })
        val tabs = news.binding.newsTabLayout
        assertEquals(listOf("头条", "科技", "财经", "生活"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        val list = hot.binding.newsListRv
        waitUntil { list.findViewById<View>(R.id.sx_ll)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.banner_parent).visibility)

        // an article greys once opened; a video opens the video list
        val article = hot.adapter.data.indexOfFirst { it.itemType != 2 }
        list.findViewHolderForAdapterPosition(article + 1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val title = list.findViewHolderForAdapterPosition(article + 1)!!.itemView.findViewById<TextView>(R.id.title_tv)
        assertEquals(ContextCompat.getColor(host, R.color.news_read_title_txt), title.currentTextColor)
        val video = hot.adapter.data.indexOfFirst { it.itemType == 2 }
        list.scrollToPosition(video + 1)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(video + 1)!!.itemView.performClick()
        assertEquals(VideoListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
