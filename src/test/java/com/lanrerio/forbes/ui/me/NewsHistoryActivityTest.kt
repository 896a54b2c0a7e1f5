/*
 * Checks that articles opened through NewsDetailActivity appear in the reading history opened from
 * the settings screen. The history holds the most recent first, and its rows open the article
 * again. The page records each read in the news table, which the test queries through the Hilt
 * entry point. Logged out, the history shows only its empty view.
 */
package com.lanrerio.forbes.ui.me

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.RepositoryEntryPoint
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.ui.me.setting.NewsHistoryActivity
import com.lanrerio.forbes.ui.me.setting.SettingActivity
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.waitUntil
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsHistoryActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * As a getter, it resolves the DAO through the application's entry point on each call.
     */
    private val newsDao get() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(),
        RepositoryEntryPoint::class.java).repositoryImpl().database().getNewsListDao()

    /** Opens the article as the lists open it; the page records it once loaded. */
    private fun read(id: Int) {
        // A plain host activity calls startAction, so the Intent is built the same way the app's
        // lists build it.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewsDetailActivity.startAction(from, id)
        Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        // The record is written asynchronously once the page loads, so the test waits for the row
        // in the DAO.
        waitUntil { newsDao.queryForId(id) != null }
    }

    private fun openHistory(): NewsHistoryActivity {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.news_history_tv).performClick()
        // The history is built from the Intent the settings row sent.
        return Robolectric.buildActivity(NewsHistoryActivity::class.java, shadowOf(setting).nextStartedActivity)
            .setup().get()
    }

    @Test
    fun listsTheArticlesRead() {
        server.login()
        read(1)
        read(3)
        val history = openHistory()
        waitUntil { history.adapter.data.size == 2 }
        // Article 3 was read last, so it comes first.
        assertEquals(listOf(3, 1), history.adapter.data.map { it.id })

        val list = history.findViewById<RecyclerView>(R.id.history_rv)
        // Position 0 is article 3, so the opened Intent must carry newsId 3.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(history).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(3, opened.getIntExtra("newsId", 0))
    }

    @Test
    fun loggedOutShowsOnlyTheEmptyView() {
        // Nobody is logged in, so the list stays empty and falls back to its empty view.
        val history = openHistory()
        assertTrue(history.adapter.data.isEmpty())
        assertTrue(history.adapter.hasEmptyView())
    }
}
