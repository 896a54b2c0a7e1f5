/*
 * Walks the three tabs of MyHomeActivity: recommended reads, my comments and my collections. It
 * checks what each list shows, what tapping a row opens, and how a deleted collection behaves. The
 * activity is lazy, so the first use inside each test logs in and only then starts the screen.
 * tab() pages the ViewPager and waits for the matching fragment to resume.
 */
package com.lanrerio.forbes.ui.me

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.me.collect.CollectListFragment
import app.ui.me.comment.CommentListFragment
import app.ui.me.recommend.di.RecommendReadFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.waitUntil
import com.lanrerio.forbes.ui.me.userhome.MyHomeActivity
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.news.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.lanrerio.forbes.row
import com.lanrerio.forbes.framesUntil

@RunWith(RobolectricTestRunner::class)
class MyHomeActivityTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val screens = ScreenRule()

    /**
     * JUnit makes a new test instance per test, so each test gets its own login and screen.
     */
    private val activity by lazy {
        server.login()
        screens.start(MyHomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyHomeActivity::class.java))
    }

    /** Shows tab [position] and returns its fragment. */
    private inline fun <reified F : Fragment> tab(position: Int): F {
        // Passing false skips the page animation.
        activity.binding.contentVp.setCurrentItem(position, false)
        framesUntil { activity.supportFragmentManager.fragments.any { it is F && it.isResumed } }
        // single() fails if more than one fragment of type F is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * Pops the Intent this screen started last.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity

    @Test
    fun myRecommendedReadsListAndOpen() {
        val f = tab<RecommendReadFragment>(0)
        waitUntil { f.adapter.data.isNotEmpty() }
        assertEquals("新一代芯片发布", f.adapter.data[0].content_title)
        // Row 1 must open NewsDetailActivity for article 1.
        row(f.binding.recommendRv, 1).performClick()
        val intent = opened()
        assertEquals(NewsDetailActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra("newsId", 0))
    }

    @Test
    fun myCommentsListAndOpenTheVideoAtTheComment() {
        val f = tab<CommentListFragment>(1)
        waitUntil { f.adapter.data.size == 2 }
        // The comment is found by id, and the +1 steps past the list's header row to its view.
        val position = f.adapter.data.indexOfFirst { it.id == 4 }
        row(f.binding.recommendRv, position + 1).performClick()
        val intent = opened()
        assertEquals(VideoDetailActivity::class.java.name, intent.component?.className)
        // The comment id goes along so the video page can start at that comment.
        assertEquals(4, intent.getIntExtra("commentId", 0))
    }

    @Test
    fun myCollectionsListOpenAndDeletedOnesOnlyToast() {
        val f = tab<CollectListFragment>(2)
        waitUntil { f.adapter.data.size == 2 }
        // rows sit under the count header
        val deleted = f.adapter.data.indexOfFirst { it.is_deleted_content == 1 }
        row(f.binding.recommendRv, deleted + 1).performClick()
        // A deleted collection only shows this toast and opens nothing.
        assertEquals("资讯已删除", ShadowToast.getTextOfLatestToast())
        val live = f.adapter.data.indexOfFirst { it.is_deleted_content == 0 }
        row(f.binding.recommendRv, live + 1).performClick()
        // The live collection opens article 3.
        assertEquals(3, opened().getIntExtra("newsId", 0))
    }

    @Test
    fun deletedCollectionOnARecycledRowKeepsNoAuthor() {
        val f = tab<CollectListFragment>(2)
        waitUntil { f.adapter.data.size == 2 }
        val live = f.adapter.data.indexOfFirst { it.is_deleted_content == 0 }
        // The holder of the live row is kept so it can be rebound with other data.
        val holder = f.binding.recommendRv.findContainingViewHolder(row(f.binding.recommendRv, live + 1)) as BaseViewHolder
        // Bound to the live item, the author field shows its source.
        assertEquals("财经观察", holder.itemView.findViewById<TextView>(R.id.source_tv).text)
        // the live row's view now shows the deleted one
        f.adapter.bindViewHolder(holder, f.adapter.data.indexOfFirst { it.is_deleted_content == 1 } + 1)
        // After rebinding to the deleted item, the author field must be emptied, not left showing
        // the live item's source.
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.source_tv).text)
    }
}
