/*
 * Robolectric tests that drive the video list and video detail screens against the fake server
 * that the ServerRule supplies. They cover auto-play, error states, favourites, comments and the
 * hand-over of playback. Most tests build a plain host Activity, call the screen's own start
 * helper on it, and then build the screen from the Intent that the host's shadow recorded, so the
 * real launch extras are used. Replies arrive asynchronously, so each step waits on a visible
 * outcome before acting again: an adapter size, a status layout state, a toast, or the server's
 * own maps. Jzvd.CURRENT_JZVD is the library's global current player, which the tests read to see
 * what is playing.
 */
package com.lanrerio.forbes.ui.news.video

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import app.ui.me.UserInfoUtil
import app.util.SpStorage
import com.lanrerio.forbes.view.StatusLayout
import cn.jzvd.Jzvd
import org.robolectric.shadows.ShadowToast
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.waitUntil
import com.lanrerio.forbes.framesUntil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import org.robolectric.annotation.Config
import com.lanrerio.forbes.view.video.JzvdStdRv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.lanrerio.forbes.ui.news.detail.CommentListDialog

@RunWith(RobolectricTestRunner::class)
class VideoListActivityTest {
    /**
     * JUnit reads rules only from public fields or methods, so the annotation targets the Kotlin
     * getter. The rule gives each test the server it logs in to and whose data it inspects.
     */
    @get:Rule
    val server = ServerRule()

    /** Opens the list at video 7 as the reading history does, with the auto-play choice [autoPlay]. */
    private fun openAt7(autoPlay: Int): VideoListActivity {
        // The auto-play choice is read when the list opens, so it must be stored before the
        // activity is built. These tests pass 2 to expect that nothing plays and 0 to expect that
        // the first visible video plays.
        SpStorage.putInt("auto_play_status", autoPlay)
        val history = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only builds the Intent for video 7 and starts it from history. Robolectric records
        // that Intent instead of launching it, and nextStartedActivity hands it back.
        VideoListActivity.start(history, 7)
        val activity = Robolectric.buildActivity(VideoListActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        // For this start the list holds two items: video 7 first and video 4 second, which the
        // later tests rely on.
        waitUntil { activity.videoListAdapter.data.size == 2 }
        return activity
    }

    @Test
    fun historyOpensTheListAtThatVideoAndHonoursAutoplayOff() {
        val activity = openAt7(2)
        assertEquals(7, activity.videoListAdapter.getItem(0).id)
        // With choice 2, no player has become current, so the global stays null.
        assertNull(Jzvd.CURRENT_JZVD)
    }

    @Test
    fun unknownVideoShowsTheServerError() {
        // The Intent is built by hand with only the videoId extra. The server has no video 99, so
        // the detail load ends in Error.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 99)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        waitUntil { detail.binding.statusLayout.status == StatusLayout.Status.Error }
        // The tests take the error view as the status layout's last child. Inside it, index 1 is
        // the message text, here the server's error text, and index 2 is the retry control.
        val state = detail.binding.statusLayout.run { getChildAt(childCount - 1) as ViewGroup }
        assertEquals("内容不存在", (state.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun reloadAfterFailedRelationsKeepsOnePlayer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 4)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        // Both the title and the related list must be loaded before the video is removed, or the
        // first load itself would be the one to fail.
        waitUntil { detail.binding.titleTv.text.isNotEmpty() && detail.relationListAdapter.data.isNotEmpty() }
        // the related list fails while the video is gone for a moment; it is back for the reload
        val video = server.server.news.remove(4)!!
        // The call goes to the activity's own view model, so it re-runs only the related query,
        // for a video the server now lacks, and the screen falls into Error.
        ViewModelProvider(detail)[VideoDetailViewModel::class.java].loadRelations(4)
        waitUntil { detail.binding.statusLayout.status == StatusLayout.Status.Error }
        // The video is put back before the retry so that the reload succeeds.
        server.server.news[4] = video
        // Tapping the retry control reloads the whole detail, which places a player again.
        detail.binding.statusLayout.run { (getChildAt(childCount - 1) as ViewGroup).getChildAt(2) }.performClick()
        waitUntil { detail.binding.statusLayout.status == StatusLayout.Status.Success }
        // This holds only if the reload replaces the earlier player instead of adding a second one
        // beside it.
        assertEquals(1, detail.binding.videoPlayerFl.childCount)
    }

    @Test
    fun detailFavouriteReachesTheServer() {
        server.login()
        val collects = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoDetailActivity.startAction(collects, 4, false)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(collects).nextStartedActivity).setup().get()
        waitUntil { detail.binding.titleTv.text.isNotEmpty() }
        // getOrPut returns the user's favourite set, creating an empty one first, so the waits
        // below can test whether video 4 is in it.
        val favs = server.server.favs.getOrPut(UserInfoUtil.userId()) { mutableSetOf() }
        detail.binding.bottomLayout.collectIv.performClick()
        // the second tap cancels only once the reply has marked the video
        waitUntil { 4 in favs && ShadowToast.getTextOfLatestToast() == "收藏成功" }
        detail.binding.bottomLayout.collectIv.performClick()
        // The second tap takes video 4 out of that set again.
        waitUntil { 4 !in favs }
    }

    @Test
    fun listPlaysTheVideoInViewAndOpensItsDetail() {
        // Choice 0 lets the first visible video start as soon as the list shows.
        SpStorage.putInt("auto_play_status", 0)
        val history = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoListActivity.start(history, 7)
        val list = Robolectric.buildActivity(VideoListActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitUntil { list.videoListAdapter.data.size == 2 }
        assertEquals(7, (Jzvd.CURRENT_JZVD as JzvdStdRv).videoId())
        // Row 1 is video 4, and tapping its item view starts the detail screen for it.
        list.binding.videoListRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { detail.relationListAdapter.data.isNotEmpty() }
        // The detail puts its player into videoPlayerFl as child 0, here bound to video 4.
        assertEquals(4, (detail.binding.videoPlayerFl.getChildAt(0) as JzvdStdRv).videoId())
        assertEquals("一分钟看懂财报", detail.binding.titleTv.text.toString())
        // The related list for video 4 holds only video 7, so the video itself is not among its
        // related items.
        assertEquals(listOf(7), detail.relationListAdapter.data.map { it.id })
    }

    @Test
    fun detailCommentReachesTheServer() {
        server.login()
        val comments = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoDetailActivity.startAction(comments, 4, false)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(comments).nextStartedActivity).setup().get()
        waitUntil { detail.binding.titleTv.text.isNotEmpty() }
        detail.binding.bottomLayout.replyIv.performClick()
        // The reply icon shows the comment dialog under this tag. A DialogFragment is added by a
        // transaction that runs later, hence the wait.
        waitUntil { detail.supportFragmentManager.findFragmentByTag("CommentListDialog") != null }
        val dialog = detail.supportFragmentManager.findFragmentByTag("CommentListDialog") as CommentListDialog
        dialog.binding.contentEt.setText("好视频")
        dialog.binding.sendTv.performClick()
        // The count shown reaching 2, one more than before, shows that the send succeeded and that
        // the screen refreshed its number.
        waitUntil { detail.binding.bottomLayout.commentNumberTv.text.toString() == "2" }
        // single fails unless exactly one stored comment has this text, and that comment must
        // point at video 4.
        assertEquals(4, server.server.comments.values.single { it["content"].asString == "好视频" }["content_id"].asInt)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun theNextVideoInViewPlaysWhenOneEnds() {
        val list = openAt7(0)
        // a tall screen shows both rows whole; the media player's end reaches the first one
        assertEquals(1, (list.binding.videoListRv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition())
        // The test calls onCompletion on the current player, as the media engine does at the end
        // of playback.
        Jzvd.CURRENT_JZVD.onCompletion()
        // The frames are advanced until the player of the next row, video 4, has become the
        // current one.
        framesUntil { (Jzvd.CURRENT_JZVD as JzvdStdRv).videoId() == 4 }
    }
}
